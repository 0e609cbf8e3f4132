package app.log;

import android.util.Log;

/**
 * A printer that delegates to the default Android logger.
 */
public class AndroidLogPrinter implements LogPrinter {
    @Override
    public void print(int priority, String tag, String message) {
        // Priority is expected to be one of the android.util.Log level constants.
        Log.println(priority, tag, message);
    }
}
