/*
 * Holds one user's profile record as getter/setter pairs: identifiers, names, contact and school
 * details, registration and last login dates as text, and a numeric UserType. Nothing here
 * validates or converts values, so strings start null and UserType starts 0 until set. It is
 * Serializable, so the record can pass through Java serialization as a whole.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {
    /**
     * Both date fields are kept as the strings they were given, with no parsing or ordering check
     * between them.
     */
    private String LastLoginDate;
    private String RegistDate;
    /**
     * SchoolID and SchoolName are separate fields with no link enforced; setting one leaves the
     * other unchanged.
     */
    private String SchoolID;
    private String SchoolName;
    private String Segment;
    private String Subject;
    private String UserName;
    private String UserNick;
    /**
     * UserOpenid and UserUnionid are independent strings; neither is derived from the other here.
     */
    private String UserOpenid;
    private String UserPhone;
    private String UserPhoto;
    private String UserPwd;
    /**
     * UserType is the only numeric field; no set of allowed values is checked.
     */
    private int UserType;
    private String UserUnionid;
    private String id;

    public String getId() {
        return this.id;
    }

    public String getLastLoginDate() {
        return this.LastLoginDate;
    }

    public String getRegistDate() {
        return this.RegistDate;
    }

    public String getSchoolID() {
        return this.SchoolID;
    }

    public String getSchoolName() {
        return this.SchoolName;
    }

    public String getSegment() {
        return this.Segment;
    }

    public String getSubject() {
        return this.Subject;
    }

    public String getUserName() {
        return this.UserName;
    }

    public String getUserNick() {
        return this.UserNick;
    }

    public String getUserOpenid() {
        return this.UserOpenid;
    }

    public String getUserPhone() {
        return this.UserPhone;
    }

    public String getUserPhoto() {
        return this.UserPhoto;
    }

    public String getUserPwd() {
        return this.UserPwd;
    }

    public int getUserType() {
        return this.UserType;
    }

    public String getUserUnionid() {
        return this.UserUnionid;
    }

    /**
     * Setters simply overwrite the field, so passing null clears it.
     */
    public void setId(String id2) {
        this.id = id2;
    }

    public void setLastLoginDate(String LastLoginDate2) {
        this.LastLoginDate = LastLoginDate2;
    }

    public void setRegistDate(String RegistDate2) {
        this.RegistDate = RegistDate2;
    }

    public void setSchoolID(String SchoolID2) {
        this.SchoolID = SchoolID2;
    }

    public void setSchoolName(String SchoolName2) {
        this.SchoolName = SchoolName2;
    }

    public void setSegment(String Segment2) {
        this.Segment = Segment2;
    }

    public void setSubject(String Subject2) {
        this.Subject = Subject2;
    }

    public void setUserName(String UserName2) {
        this.UserName = UserName2;
    }

    public void setUserNick(String UserNick2) {
        this.UserNick = UserNick2;
    }

    public void setUserOpenid(String UserOpenid2) {
        this.UserOpenid = UserOpenid2;
    }

    public void setUserPhone(String UserPhone2) {
        this.UserPhone = UserPhone2;
    }

    public void setUserPhoto(String UserPhoto2) {
        this.UserPhoto = UserPhoto2;
    }

    public void setUserPwd(String UserPwd2) {
        this.UserPwd = UserPwd2;
    }

    public void setUserType(int UserType2) {
        this.UserType = UserType2;
    }

    public void setUserUnionid(String UserUnionid2) {
        this.UserUnionid = UserUnionid2;
    }
}
