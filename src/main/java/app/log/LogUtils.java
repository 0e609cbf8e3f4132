/*
 * Turns values into log text. stackTraceToString writes a throwable's full trace into an in-memory
 * writer and returns it. objectToString dispatches on the runtime type. It routes each primitive
 * array kind to its own Arrays.toString overload and sends other arrays to deepToString. All
 * methods are static, and the class cannot be instantiated.
 */
package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Text helpers for the log dispatcher.
 */
final class LogUtils {

    private LogUtils() {
    }

    static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Full stack trace of the throwable, causes included; empty for a null throwable.
     */
    static String stackTraceToString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // PrintWriter does not flush by itself here, so without this the returned text could miss
        // buffered output.
        pw.flush();
        return sw.toString();
    }

    /**
     * Text form of any object; arrays are listed element by element.
     */
    static String objectToString(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        // A primitive array cannot be cast to Object[], so each of the eight kinds needs its own
        // branch before the final cast.
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        // deepToString also expands nested arrays, e.g. an int[][] of {1},{2} gives "[[1], [2]]".
        return Arrays.deepToString((Object[]) object);
    }
}
