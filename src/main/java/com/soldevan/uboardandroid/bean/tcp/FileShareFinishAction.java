/*
 * Carries a response code and a file id for a finished file transfer, both set by the constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

//文件传输完成包
public class FileShareFinishAction {
    public FileShareFinishAction(int rspCode, int fileID){
        this.rspCode = rspCode;
        this.fileID = fileID;
    }

    //应答码
    public int rspCode = -1;

    public int fileID = 0;
}
