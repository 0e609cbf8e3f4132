/*
 * Looks up colors and drawables by resource id through the application context, so callers need no
 * Context of their own; lookups use that context's resources rather than an activity's theme.
 */
package com.torritor.mixture.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.torritor.mixture.application.UserApplication;

/**
 * 资源获取工具
 */

public class ResourceUtils {

    public static int getColor2(@ColorRes int id) {
        return UserApplication.getContext().getResources().getColor(id);
    }

    public static Drawable getDrawable2(@DrawableRes int id) {
        return UserApplication.getContext().getResources().getDrawable(id);
    }

}
