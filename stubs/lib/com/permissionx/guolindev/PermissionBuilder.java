// Stand-in for PermissionX (com.guolindev.permissionx): every served version needs AndroidX + Kotlin; this app uses the support library.
package com.permissionx.guolindev;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the permissions and asks the system for the missing ones through the support library.
 * All granted: the request callback gets allGranted = true. Some denied: the explain callback takes
 * the ones the system would explain (shouldShowRequestPermissionRationale), else the settings
 * callback takes them (denied for good); with neither set, the request callback gets allGranted =
 * false. The scope argument of the two callbacks is this builder.
 */
public class PermissionBuilder {

    public interface ExplainReasonCallback {
        void onExplainReason(PermissionBuilder scope, List<String> deniedList);
    }

    public interface ForwardToSettingsCallback {
        void onForwardToSettings(PermissionBuilder scope, List<String> deniedList);
    }

    public interface RequestCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    private final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallback explainReasonCallback;
    private ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback requestCallback;

    PermissionBuilder(FragmentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = Arrays.asList(permissions);
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallback callback) {
        explainReasonCallback = callback;
        return this;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        requestCallback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish(new ArrayList<>(permissions), missing);
        } else {
            PermissionRequestFragment.attach(activity).request(this, missing.toArray(new String[0]));
        }
    }

    /**
     * Called by the request fragment with the system's answer for the missing permissions.
     */
    void onRequestResult(String[] requested, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            int index = Arrays.asList(requested).indexOf(permission);
            boolean ok = index < 0 ? ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                    : index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        finish(granted, denied);
    }

    private void finish(List<String> granted, List<String> denied) {
        if (!denied.isEmpty()) {
            List<String> explainable = new ArrayList<>();
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    explainable.add(permission);
                }
            }
            if (explainReasonCallback != null && !explainable.isEmpty()) {
                // This call ends here without the request callback, and the scope has no way to
                // ask again; in PermissionX the callback gets an ExplainScope whose
                // showRequestReasonDialog can request the permissions again.
                explainReasonCallback.onExplainReason(this, explainable);
                return;
            }
            if (forwardToSettingsCallback != null) {
                denied.removeAll(explainable);
                if (!denied.isEmpty()) {
                    forwardToSettingsCallback.onForwardToSettings(this, denied);
                    return;
                }
                denied.addAll(explainable);
            }
        }
        if (requestCallback != null) {
            requestCallback.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
