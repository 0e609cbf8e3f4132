/*
 * Converts dp to pixels with the application's display metrics and truncates the fraction: 10.3 dp
 * at density 1.5 gives 15.45, returned as 15.
 */
package com.torritor.mixture.util;

import android.util.TypedValue;

import com.torritor.mixture.application.UserApplication;

/**
 * 密度相关
 *
 */
public class DensityUtils {

        /**
         * 将dp转换为与之相等的px
         */
        public static int dpToPx(float value) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value,
                    UserApplication.getContext().getResources().getDisplayMetrics());
        }
}
