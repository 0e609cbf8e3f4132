/*
 * Shows short toasts through the application-wide context, so callers need no Activity.
 */
package com.torritor.mixture.util;

import android.widget.Toast;

import com.torritor.mixture.application.UserApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(UserApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shown when a request gets no reply. */
    public static void showNetworkErrorToast() {
        // The key is looked up through LanguageUtils, with the English text passed as the
        // fallback.
        showToast(LanguageUtils.getLocalizedTextOrFallback("network_connection_failed", "Network connection failed"));
    }
}
