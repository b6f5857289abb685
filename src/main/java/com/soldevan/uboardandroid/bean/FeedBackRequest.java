/*
 * Mutable carrier for a feedback submission: app name and version, message content and the user's
 * phone, each with a plain getter and setter. Nothing is validated or defaulted, so any unset
 * field stays null.
 */
package com.soldevan.uboardandroid.bean;

public class FeedBackRequest {
    private String appName;
    private String appVersion;
    private String content;
    private String userPhone;

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getContent() {
        return this.content;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
