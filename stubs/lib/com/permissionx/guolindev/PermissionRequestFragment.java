// Stand-in for PermissionX (com.guolindev.permissionx): every served version needs AndroidX + Kotlin; this app uses the support library.
package com.permissionx.guolindev;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Invisible fragment that asks the system for permissions and hands the answer to its builder.
 */
public class PermissionRequestFragment extends Fragment {

    private static final String TAG = "PermissionX.request";
    private static final int REQUEST_CODE = 1;

    private PermissionBuilder builder;

    static PermissionRequestFragment attach(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    void request(PermissionBuilder builder, String[] permissions) {
        this.builder = builder;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE && builder != null) {
            PermissionBuilder current = builder;
            builder = null;
            current.onRequestResult(permissions, grantResults);
        }
    }
}
