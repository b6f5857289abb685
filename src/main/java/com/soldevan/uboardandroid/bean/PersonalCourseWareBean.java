/*
 * Bundles a user's counters, all held as strings, with the list of CourseWareBean entries that go
 * with them. The constructor sets every field at once, and the setters replace single values
 * afterwards. Because it is Serializable, the whole object goes through Java serialization, list
 * included, which needs each CourseWareBean element to be serializable as well.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalCourseWareBean implements Serializable {
    /**
     * Counts are strings, so they are stored as given with no numeric check.
     */
    private String CollectNumber;
    private String CourseWareNumber;
    /**
     * The empty list initializer is replaced by the constructor's argument, so a null passed there
     * leaves the field null.
     */
    private List<CourseWareBean> Coursewares = new ArrayList<>();
    private String FllowMeNumber;
    private String FllowNumber;
    private String PublicShareNumber;
    private String ShareNumber;

    public PersonalCourseWareBean(String PublicShareNumber, String ShareNumber, String FllowNumber, String FllowMeNumber, String CollectNumber, String CourseWareNumber, List<CourseWareBean> Coursewares) {
        this.PublicShareNumber = PublicShareNumber;
        this.ShareNumber = ShareNumber;
        this.FllowNumber = FllowNumber;
        this.FllowMeNumber = FllowMeNumber;
        this.CollectNumber = CollectNumber;
        this.CourseWareNumber = CourseWareNumber;
        this.Coursewares = Coursewares;
    }

    public String getCollectNumber() {
        return this.CollectNumber;
    }

    public String getCourseWareNumber() {
        return this.CourseWareNumber;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<CourseWareBean> getCoursewares() {
        return this.Coursewares;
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

    public void setCoursewares(List<CourseWareBean> Coursewares2) {
        this.Coursewares = Coursewares2;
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
