/*
 * Sets up the Logger library with a pretty-printed format tagged with the app name and offers thin
 * wrappers for JSON, debug and error-level output. The wrappers print through the adapter that
 * initLogger registers, so it belongs once at startup; each further call adds another adapter.
 */
package com.torritor.mixture.util;

import com.torritor.mixture.application.UserApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.torritor.topbuy.R;

/**
 * 日志工具
 *
 */
public class LogUtils
{

    public static void initLogger()
    {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.tag(UserApplication.getContext().getResources()
                .getString(R.string.app_name));
        PrettyFormatStrategy logger = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(logger));
    }

    public static void logMessage(String message)
    {
        Logger.json(message);
    }

    public static void logObject(Object object)
    {
        Logger.d(object);
    }

    public static void logText(String s)
    {
        Logger.e(s);
    }
}
