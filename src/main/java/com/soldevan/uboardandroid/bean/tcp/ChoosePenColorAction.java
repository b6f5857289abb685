/*
 * Carries a response code, a color type and the server width and height. The only constructor sets
 * all four, so no field default survives.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class ChoosePenColorAction {
    public ChoosePenColorAction(int rspCode, int colorType, int serverWidth, int serverHeight){
        this.rspCode = rspCode;
        this.colorType = colorType;
        this.serverWidth = serverWidth;
        this.serverHeight = serverHeight;
    }

    //应答码
    public int rspCode = -1;

    public int colorType = -1;
    public int serverWidth = 0;
    public int serverHeight = 0;
}
