/*
 * Carries a response code, a file id and a received size for one file data segment. All three come
 * from the constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

//文件数据段
public class FileShareDataAction {
    public FileShareDataAction(int rspCode, int fileID, int fileRecvSize){
        this.rspCode = rspCode;
        this.fileID = fileID;
        this.fileRecvSize = fileRecvSize;
    }

    //应答码
    public int rspCode = -1;

    public int fileID = 0;
    public int fileRecvSize = 0;
}
