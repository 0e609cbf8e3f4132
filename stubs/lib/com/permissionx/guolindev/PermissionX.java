// Stand-in for PermissionX (com.guolindev.permissionx): every served version needs AndroidX + Kotlin; this app uses the support library.
package com.permissionx.guolindev;

import android.support.v4.app.FragmentActivity;

/**
 * Entry point: PermissionX.init(activity).permissions(...) gives the builder that asks for them.
 */
public class PermissionX {

    private final FragmentActivity activity;

    private PermissionX(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionX init(FragmentActivity activity) {
        return new PermissionX(activity);
    }

    public PermissionBuilder permissions(String... permissions) {
        return new PermissionBuilder(activity, permissions);
    }
}
