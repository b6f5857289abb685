/*
 * Carries an integer authentication status, and the only constructor overwrites the -1 default.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class AuthenticationAction {
    //认证状态
    private int mAuthorized  = -1;

    public AuthenticationAction(int mAuthorized){
        this.mAuthorized = mAuthorized;
    }

    /**
     * Returns the raw status int, not a boolean.
     */
    public int isAuthorized(){
        return mAuthorized;
    }
}
