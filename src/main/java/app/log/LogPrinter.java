package app.log;

/**
 * Interface that provides print functionality
 */
public interface LogPrinter {
    /**
     * Prints one line at the given priority; tag and line are passed as received.
     */
    void print(int priority, String tag, String logLine);
}
