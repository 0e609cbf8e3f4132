package app.log;

/**
 * Backend that the {@link Logs} functions delegate to.
 */
public interface LogBackend {
    /**
     * Loggers are kept in the order they were added and all of them see every message.
     */
    public void addLogger(Logger logger);

    public void d(Object object);

    public void w(String message, Object... args);

    public void e(Throwable throwable, String message, Object... args);


}
