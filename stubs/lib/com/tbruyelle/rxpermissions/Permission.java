// Stand-in for the RxPermissions library's Permission (RxJava 1 line), written from its callers in this app.
package com.tbruyelle.rxpermissions;

/**
 * The answer for one permission: granted, or refused with or without the system suggesting a
 * rationale (no rationale after "don't ask again").
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
