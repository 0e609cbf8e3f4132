package app.log;

/**
 * Logging utilities
 */
public final class Logs {
    private Logs() {
    }

    /**
     * Shared by all callers in the process; every logger added here receives the output of all
     * three log methods.
     */
    private static LogBackend backend = new LogDispatcher();

    /**
     * Adds a logger to the logger list.
     *
     * @param logger the new logger to add.
     */
    public static void addLogger(Logger logger) {
        backend.addLogger(logger);
    }

    /**
     * Log a warning.
     *
     * @param message The message you would like logged.
     * @param args    Arguments to be formatted into the message.
     */
    public static void w(String message, Object... args) {
        backend.w(message, args);
    }


    /**
     * Log a debug message.
     *
     * @param object The object you would like logged.
     */
    public static void d(Object object) {
        // Debug takes any object and has no format arguments, so percent signs in it are never
        // interpreted.
        backend.d(object);
    }

    /**
     * Log an error message.
     *
     * @param message Message to log.
     * @param args    Arguments to be formatted into the message.
     */
    public static void e(String message, Object... args) {
        // No throwable is attached, so only the formatted message is dispatched.
        backend.e(null, message, args);
    }
}
