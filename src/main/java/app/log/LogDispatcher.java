package app.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches log messages to all added Loggers.
 */
class LogDispatcher implements LogBackend {

    /**
     * Per-thread tag consumed by the next log call on that thread; getTag removes it once read.
     */
    private final ThreadLocal<String> tag = new ThreadLocal<String>();

    private final List<Logger> loggers = new ArrayList<Logger>();

    /**
     * Formats a log message and arguments.
     *
     * @param message The raw message.
     * @param args    the arguments
     * @return the formatted log message.
     */
    private String format(String message, Object... args) {
        // With no args the message is used verbatim, so a message containing a percent sign is
        // safe without arguments but throws when args are given and do not match.
        return args != null && args.length > 0 ? String.format(message, args) : message;
    }

    /**
     * Sends a debug log message.
     */
    @Override
    public void d(Object object) {
        String message = LogUtils.objectToString(object);
        logInternal(Log.DEBUG, null, message);
    }


    /**
     * Logs a very severe error message with an exception.
     */
    @Override
    public void e(Throwable throwable, String message, Object... args) {
        logInternal(Log.ERROR, throwable, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        logInternal(Log.WARN, null, message, args);
    }


    /**
     * Sends a message to all the loggers that accept it.
     *
     * @param throwable the throwable to be logged.
     * @param message   the message to be logged.
     */
    public synchronized void println(int priority, String tag, String message, Throwable throwable) {
        // The stack trace is appended after the message, separated by " : ".
        if (throwable != null && message != null) {
            message += " : " + LogUtils.stackTraceToString(throwable);
        }

        if (throwable != null && message == null) {
            message = LogUtils.stackTraceToString(throwable);
        }

        // Null or empty text is replaced so loggers never receive an empty line.
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        // Synchronized, so loggers are called one message at a time, in the order they were added.
        for (Logger log : loggers) {
            if (log.isLoggable(priority, tag))
                log.log(priority, tag, message);
        }
    }

    @Override
    public void addLogger(Logger logger) {
        // Not synchronized, unlike println, so adding a logger while another thread is logging can
        // disturb the iteration.
        loggers.add(logger);
    }

    private synchronized void logInternal(int level, Throwable tr, String message, Object... args) {
        String tag = getTag();
        String newMessage = format(message, args);
        println(level, tag, newMessage, tr);
    }

    /**
     * Returns the thread's tag at most once, clearing it, and returns null when none is set.
     */
    private String getTag() {
        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
            return tag;
        }
        return null;
    }
}
