/*
 * Carries a response code, an event id and x, y coordinates. The constructor replaces all the -1
 * defaults.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class PicTouchPointerAction {
    public PicTouchPointerAction(int rspCode, int eventId, int x, int y){
        this.rspCode = rspCode;
        this.eventId = eventId;
        this.x = x;
        this.y = y;
    }

    //应答码
    public int rspCode = -1;

    public int eventId = -1;
    public int x = -1;
    public int y = -1;
}
