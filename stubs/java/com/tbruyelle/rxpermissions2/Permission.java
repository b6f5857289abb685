// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2.Permission), which no registry here serves.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission.
 */
public class Permission {
    /** granted */
    public final boolean b;

    public Permission(boolean granted) {
        this.b = granted;
    }
}
