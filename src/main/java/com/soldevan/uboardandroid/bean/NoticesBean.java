/*
 * Carries one notice record as mutable getter/setter pairs with no validation or conversion.
 * Because it is Serializable, an instance can pass through Java serialization, for example inside
 * a Bundle extra. Integer fields start at 0 and string fields at null until a setter runs.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;

public class NoticesBean implements Serializable {
    /**
     * ContentType, IsPublic, NoticeState and NoticeStatus are plain ints stored as given; this
     * class enforces no allowed values.
     */
    private int ContentType;
    private String id;
    private int IsPublic;
    private String NoticeDescript;
    private int NoticeState;
    private int NoticeStatus;
    /**
     * Kept as the text it was given; nothing here parses it into a date.
     */
    private String NoticeTime;
    private String NoticeTitle;
    private String UserHeaderurl;
    private String UserID;

    public int getContentType() {
        return this.ContentType;
    }

    public String getId() {
        return this.id;
    }

    public int getIsPublic() {
        return this.IsPublic;
    }

    public String getNoticeDescript() {
        return this.NoticeDescript;
    }

    public int getNoticeState() {
        return this.NoticeState;
    }

    public int getNoticeStatus() {
        return this.NoticeStatus;
    }

    public String getNoticeTime() {
        return this.NoticeTime;
    }

    public String getNoticeTitle() {
        return this.NoticeTitle;
    }

    public String getUserHeaderurl() {
        return this.UserHeaderurl;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setContentType(int i) {
        this.ContentType = i;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsPublic(int i) {
        this.IsPublic = i;
    }

    public void setNoticeDescript(String str) {
        this.NoticeDescript = str;
    }

    public void setNoticeState(int i) {
        this.NoticeState = i;
    }

    public void setNoticeStatus(int i) {
        this.NoticeStatus = i;
    }

    public void setNoticeTime(String str) {
        this.NoticeTime = str;
    }

    public void setNoticeTitle(String str) {
        this.NoticeTitle = str;
    }

    public void setUserHeaderurl(String str) {
        this.UserHeaderurl = str;
    }

    public void setUserID(String str) {
        this.UserID = str;
    }
}
