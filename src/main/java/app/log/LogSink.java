package app.log;

/**
 * Backend for logging to a log stream.
 */
public interface LogSink {
    /**
     * Receives one formatted line per call; priority is passed through unchanged, and tag may be
     * null.
     */
    void write(int priority, String tag, String logLine);
}
