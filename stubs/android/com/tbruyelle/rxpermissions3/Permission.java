/*
 * Stand-in for RxPermissions 3 (com.github.tbruyelle:rxpermissions, not served by a registry):
 * the answer to one runtime permission request.
 */
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    /**
     * There is no shouldShowRequestPermissionRationale field, unlike the real class.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
