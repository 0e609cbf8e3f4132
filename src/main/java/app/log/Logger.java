package app.log;

/**
 * Interface that provides logging functionality.
 */
public interface Logger {
    /**
     * Called only after isLoggable returned true for the same priority and tag.
     */
    void log(int priority, String tag, String logLine);

    boolean isLoggable(int priority, String tag);
}
