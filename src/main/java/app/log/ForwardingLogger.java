package app.log;

/**
 * A logger that forwards every line to a {@link LogSink} and accepts all priorities and tags.
 */
public class ForwardingLogger implements Logger {

    private final LogSink delegate;

    public ForwardingLogger(LogSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(int priority, String tag, String logLine) {
        // Forwards each line unchanged, with no filtering or formatting of its own.
        delegate.write(priority, tag, logLine);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Always true, so filtering is left entirely to the sink.
        return true;
    }
}
