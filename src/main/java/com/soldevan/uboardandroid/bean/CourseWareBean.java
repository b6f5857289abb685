/*
 * Parcelable holder for one courseware record: counts, name, URLs, update text, owner details, a
 * collect flag, and UI-side selection and position, each with a getter and setter. writeToParcel,
 * the protected Parcel constructor used by CREATOR, and readFromParcel all walk the fields in one
 * fixed order. That order is the only thing tying the written values back to fields, so the three
 * must always be changed together.
 */
package com.soldevan.uboardandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseWareBean implements Parcelable {
    private int ChildFloderNum;
    private int CoursewareCollectNum;
    private int CoursewareDownNum;
    private String CoursewareName;
    private String CoursewareSnapurl;
    private int CoursewareType;
    private String CoursewareUpdate;
    private String CoursewareUrl;
    private String CoursewareUserID;
    private String CoursewareUserName;

    /**
     * Android requires a public static field named CREATOR; it rebuilds instances through the
     * protected Parcel constructor and allocates typed arrays.
     */
    public static final Creator<CourseWareBean> CREATOR = new Creator<CourseWareBean>() {
        @Override
        public CourseWareBean createFromParcel(Parcel source) {
            return new CourseWareBean(source);
        }

        @Override
        public CourseWareBean[] newArray(int size) {
            return new CourseWareBean[size];
        }
    };
    private String CoursewareUserPhoto;
    private int IsCollect;
    /**
     * Selection is UI state, but it is written to the parcel too, so it survives when the bean is
     * passed between components.
     */
    private boolean isSelect = false;
    private String id;
    private int position;

    public CourseWareBean() {
    }

    public int getChildFloderNum() {
        return this.ChildFloderNum;
    }

    public int getCoursewareCollectNum() {
        return this.CoursewareCollectNum;
    }

    public int getCoursewareDownNum() {
        return this.CoursewareDownNum;
    }

    public String getCoursewareName() {
        return this.CoursewareName;
    }

    public String getCoursewareSnapurl() {
        return this.CoursewareSnapurl;
    }

    public int getCoursewareType() {
        return this.CoursewareType;
    }

    public String getCoursewareUpdate() {
        return this.CoursewareUpdate;
    }

    public String getCoursewareUrl() {
        return this.CoursewareUrl;
    }

    public String getCoursewareUserID() {
        return this.CoursewareUserID;
    }

    public String getCoursewareUserName() {
        return this.CoursewareUserName;
    }

    public String getCoursewareUserPhoto() {
        return this.CoursewareUserPhoto;
    }

    public String getId() {
        return this.id;
    }

    public int getIsCollect() {
        return this.IsCollect;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Refills an existing instance from a parcel in the same order writeToParcel uses, overwriting
     * every field including isSelect and position. A parcel written in any other order would
     * assign strings and ints to the wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.CoursewareName = parcel.readString();
        this.CoursewareUrl = parcel.readString();
        this.CoursewareSnapurl = parcel.readString();
        this.CoursewareUpdate = parcel.readString();
        this.CoursewareUserName = parcel.readString();
        this.CoursewareUserPhoto = parcel.readString();
        this.CoursewareCollectNum = parcel.readInt();
        this.CoursewareDownNum = parcel.readInt();
        this.CoursewareType = parcel.readInt();
        this.IsCollect = parcel.readInt();
        this.ChildFloderNum = parcel.readInt();
        this.isSelect = parcel.readByte() != 0;
        this.CoursewareUserID = parcel.readString();
        this.position = parcel.readInt();
    }

    public void setChildFloderNum(int childFloderNum) {
        this.ChildFloderNum = childFloderNum;
    }

    public void setCoursewareCollectNum(int coursewareCollectNum) {
        this.CoursewareCollectNum = coursewareCollectNum;
    }

    public void setCoursewareDownNum(int coursewareDownNum) {
        this.CoursewareDownNum = coursewareDownNum;
    }

    public void setCoursewareName(String coursewareName) {
        this.CoursewareName = coursewareName;
    }

    public void setCoursewareSnapurl(String coursewareSnapurl) {
        this.CoursewareSnapurl = coursewareSnapurl;
    }

    public void setCoursewareType(int coursewareType) {
        this.CoursewareType = coursewareType;
    }

    public void setCoursewareUpdate(String coursewareUpdate) {
        this.CoursewareUpdate = coursewareUpdate;
    }

    public void setCoursewareUrl(String coursewareUrl) {
        this.CoursewareUrl = coursewareUrl;
    }

    public void setCoursewareUserID(String coursewareUserID) {
        this.CoursewareUserID = coursewareUserID;
    }

    public void setCoursewareUserName(String coursewareUserName) {
        this.CoursewareUserName = coursewareUserName;
    }

    public void setCoursewareUserPhoto(String coursewareUserPhoto) {
        this.CoursewareUserPhoto = coursewareUserPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.IsCollect = isCollect;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the contents; only strings, ints
        // and one byte are written.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings starting with id, five ints,
     * the selection byte, the user ID string, then position.
     */
    protected CourseWareBean(Parcel parcel) {
        this.isSelect = false;
        this.id = parcel.readString();
        this.CoursewareName = parcel.readString();
        this.CoursewareUrl = parcel.readString();
        this.CoursewareSnapurl = parcel.readString();
        this.CoursewareUpdate = parcel.readString();
        this.CoursewareUserName = parcel.readString();
        this.CoursewareUserPhoto = parcel.readString();
        this.CoursewareCollectNum = parcel.readInt();
        this.CoursewareDownNum = parcel.readInt();
        this.CoursewareType = parcel.readInt();
        this.IsCollect = parcel.readInt();
        this.ChildFloderNum = parcel.readInt();
        this.isSelect = parcel.readByte() != 0;
        this.CoursewareUserID = parcel.readString();
        this.position = parcel.readInt();
    }

    /**
     * Lightweight constructor that sets only id and name; the other strings stay null, the counts,
     * type and position stay 0, and isSelect stays false.
     */
    public CourseWareBean(String id, String coursewareName) {
        this.isSelect = false;
        this.id = id;
        this.CoursewareName = coursewareName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.CoursewareName);
        parcel.writeString(this.CoursewareUrl);
        parcel.writeString(this.CoursewareSnapurl);
        parcel.writeString(this.CoursewareUpdate);
        parcel.writeString(this.CoursewareUserName);
        parcel.writeString(this.CoursewareUserPhoto);
        parcel.writeInt(this.CoursewareCollectNum);
        parcel.writeInt(this.CoursewareDownNum);
        parcel.writeInt(this.CoursewareType);
        parcel.writeInt(this.IsCollect);
        parcel.writeInt(this.ChildFloderNum);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        parcel.writeByte(this.isSelect ? (byte) 1 : 0);
        // CoursewareUserID is written after the byte rather than with the other strings, so
        // readers must take it at exactly this point.
        parcel.writeString(this.CoursewareUserID);
        parcel.writeInt(this.position);
    }
}
