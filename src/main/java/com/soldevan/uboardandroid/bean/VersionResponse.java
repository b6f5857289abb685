/*
 * Plain data holder for a version-check reply: a numeric status code, a message, the version code
 * and version name (both kept as text), and a download URL, with no validation or conversion in
 * any getter or setter.
 */
package com.soldevan.uboardandroid.bean;

public class VersionResponse {

    private int code;
    private String msg;
    /**
     * Stored as a String, not a number, so this bean never parses or compares versions; any
     * ordering of version codes has to be done by whoever reads it.
     */
    private String versionCode;
    private String versionName;
    private String downloadUrl;

    public int getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
