/*
 * Carries a response code and a file id for a file header packet, both set by the constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

//文件头包
public class FileShareHeadAction {
    public FileShareHeadAction(int rspCode, int fileID){
        this.rspCode = rspCode;
        this.fileID = fileID;
    }

    //应答码
    public int rspCode = -1;

    public int fileID = 0;
}
