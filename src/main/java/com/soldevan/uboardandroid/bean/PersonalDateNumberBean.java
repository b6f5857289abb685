/*
 * Holds six counters for a user as strings: the same counters as PersonalCourseWareBean, without
 * the courseware list. All are set together by the constructor and can be changed one by one
 * through the setters. It is Serializable, so it can pass through Java serialization as is.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;

public class PersonalDateNumberBean implements Serializable {
    private String CollectNumber;
    private String CourseWareNumber;
    private String FllowMeNumber;
    private String FllowNumber;
    private String PublicShareNumber;
    private String ShareNumber;

    /**
     * Argument order is PublicShareNumber, ShareNumber, FllowNumber, FllowMeNumber, CollectNumber,
     * CourseWareNumber, which differs from the field order. All six are strings, so the compiler
     * will not catch a swapped pair.
     */
    public PersonalDateNumberBean(String PublicShareNumber, String ShareNumber, String FllowNumber, String FllowMeNumber, String CollectNumber, String CourseWareNumber) {
        this.PublicShareNumber = PublicShareNumber;
        this.ShareNumber = ShareNumber;
        this.FllowNumber = FllowNumber;
        this.FllowMeNumber = FllowMeNumber;
        this.CollectNumber = CollectNumber;
        this.CourseWareNumber = CourseWareNumber;
    }

    public String getCollectNumber() {
        return this.CollectNumber;
    }

    public String getCourseWareNumber() {
        return this.CourseWareNumber;
    }

    public String getFllowMeNumber() {
        return this.FllowMeNumber;
    }

    public String getFllowNumber() {
        return this.FllowNumber;
    }

    public String getPublicShareNumber() {
        return this.PublicShareNumber;
    }

    public String getShareNumber() {
        return this.ShareNumber;
    }

    public void setCollectNumber(String CollectNumber) {
        this.CollectNumber = CollectNumber;
    }

    public void setCourseWareNumber(String CourseWareNumber2) {
        this.CourseWareNumber = CourseWareNumber2;
    }

    public void setFllowMeNumber(String FllowMeNumber2) {
        this.FllowMeNumber = FllowMeNumber2;
    }

    public void setFllowNumber(String FllowNumber2) {
        this.FllowNumber = FllowNumber2;
    }

    public void setPublicShareNumber(String PublicShareNumber2) {
        this.PublicShareNumber = PublicShareNumber2;
    }

    public void setShareNumber(String ShareNumber2) {
        this.ShareNumber = ShareNumber2;
    }
}
