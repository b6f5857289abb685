/*
 * Carries one share record for a courseware: owner and course ids, several link and code strings,
 * share and end times as text, a type name and an IsEncryption flag. All fields are plain
 * getter/setter pairs with no validation, so strings stay null and IsEncryption stays 0 until set.
 * It is Serializable, so the record can pass through Java serialization as is.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;

public class SharePersonalCourseWareBean implements Serializable {
    private String CourseID;
    /**
     * FileSharelink, ShareLink and ShortCodeLink are independent strings; setting one does not
     * update the others.
     */
    private String FileSharelink;
    private String ShareLink;
    private String ShareCode;
    /**
     * ShareEndtime and ShareTime are kept as given; nothing here parses or compares them.
     */
    private String ShareEndtime;
    private String ShareTypename;
    private String ShortCode;
    private String ShortCodeLink;
    private String ShareTime;
    private String UserID;
    private String id;
    /**
     * The only int field; any value is accepted, since no allowed set is checked.
     */
    private int IsEncryption;

    public String getCourseID() {
        return this.CourseID;
    }

    public String getFileSharelink() {
        return this.FileSharelink;
    }

    public String getId() {
        return this.id;
    }

    public int getIsEncryption() {
        return this.IsEncryption;
    }

    public String getShareCode() {
        return this.ShareCode;
    }

    public String getShareEndtime() {
        return this.ShareEndtime;
    }

    public String getShareLink() {
        return this.ShareLink;
    }

    public String getShareTime() {
        return this.ShareTime;
    }

    public String getShareTypename() {
        return this.ShareTypename;
    }

    public String getShortCode() {
        return this.ShortCode;
    }

    public String getShortCodeLink() {
        return this.ShortCodeLink;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setCourseID(String str) {
        this.CourseID = str;
    }

    public void setFileSharelink(String str) {
        this.FileSharelink = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsEncryption(int i) {
        this.IsEncryption = i;
    }

    public void setShareCode(String str) {
        this.ShareCode = str;
    }

    public void setShareEndtime(String str) {
        this.ShareEndtime = str;
    }

    public void setShareLink(String str) {
        this.ShareLink = str;
    }

    public void setShareTime(String str) {
        this.ShareTime = str;
    }

    public void setShareTypename(String str) {
        this.ShareTypename = str;
    }

    public void setShortCode(String str) {
        this.ShortCode = str;
    }

    public void setShortCodeLink(String str) {
        this.ShortCodeLink = str;
    }

    public void setUserID(String str) {
        this.UserID = str;
    }
}
