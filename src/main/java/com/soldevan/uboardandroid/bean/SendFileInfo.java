/*
 * Describes one file entry, with its id, name, path, size, creation time, type, progress and
 * selection flag, and carries it across Parcel boundaries. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, or values shift on
 * the receiving side.
 */
package com.soldevan.uboardandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendFileInfo implements Parcelable {
    public static final Creator<SendFileInfo> CREATOR = new Creator<SendFileInfo>() {
        public SendFileInfo createFromParcel(Parcel in) {
            return new SendFileInfo(in);
        }

        public SendFileInfo[] newArray(int size) {
            return new SendFileInfo[size];
        }
    };
    public long createTime = 0;
    public int fileID = 0;
    public String fileName = null;
    public String filePath = null;
    /**
     * fileSendStatus and fileType default to -1, and the numeric sizes and times to 0, until set.
     */
    public int fileSendStatus = -1;
    public long fileSize = 0;
    public int fileType = -1;
    /**
     * No constructor takes finishedSize; it is set only through the parcel or by direct field
     * access.
     */
    public long finishedSize = 0;
    private boolean isSelect = false;

    public SendFileInfo(int fileID, String fileName, String filePath, long fileSize, long createTime, int fileType) {
        this.fileID = fileID;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.createTime = createTime;
        this.fileType = fileType;
    }

    /**
     * Leaves every other field at its default: no name or path, and zero sizes.
     */
    public SendFileInfo(int fileType) {
        this.fileType = fileType;
    }

    protected SendFileInfo(Parcel in) {
        this.fileID = in.readInt();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.createTime = in.readLong();
        this.finishedSize = in.readLong();
        this.fileSendStatus = in.readInt();
        this.fileType = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fileID);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.createTime);
        dest.writeLong(this.finishedSize);
        dest.writeInt(this.fileSendStatus);
        dest.writeInt(this.fileType);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : 0);
    }

    public boolean isSelected() {
        return this.isSelect;
    }

    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }
}
