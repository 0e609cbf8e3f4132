/*
 * Builds a new picture path under external storage on each call, named by the current millisecond
 * time, so two calls in the same millisecond return the same path.
 */
package com.torritor.mixture.common;

import android.os.Environment;

import com.torritor.mixture.application.UserApplication;
import com.torritor.topbuy.R;

/**
 * 分享/保存图片的文件路径：外部存储 Pictures/{应用名}/{时间戳}.jpg
 */
public class PicturePathHelper {

    public static String getPicturePath() {
        String appName = UserApplication.getContext().getResources().getString(R.string.app_name);
        return Environment.getExternalStorageDirectory() + "/Pictures/" + appName + "/"
                + System.currentTimeMillis() + ".jpg";
    }
}
