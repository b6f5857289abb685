/*
 * Holds one record of three string ids, id, FollowID and UserID, set together by the constructor
 * and changeable through setters; Serializable for passing as is.
 */
package com.soldevan.uboardandroid.bean;

import java.io.Serializable;

public class PersonalFllowInfoBean implements Serializable {
    private String FollowID;
    private String UserID;
    private String id;

    /**
     * Parameter order is id, FollowID, UserID; all are strings, so a swap still compiles.
     */
    public PersonalFllowInfoBean(String id2, String FollowID2, String UserID2) {
        this.id = id2;
        this.FollowID = FollowID2;
        this.UserID = UserID2;
    }

    public String getFollowID() {
        return this.FollowID;
    }

    public String getId() {
        return this.id;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setFollowID(String followID) {
        this.FollowID = followID;
    }

    public void setId(String id2) {
        this.id = id2;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }
}
