package ca.zenvazo.lib.shared.util.logger;

import java.util.Arrays;
import java.util.Date;

/**
 * A snapshot of one log call. The stack starts at the caller's frame. ConsoleLoggerTarget switches
 * on the literals 0 to 4, not on these fields.
 */
public class LoggerEvent {

    /**
     * Verbose log event. Should be used to print key debugging information that is helpful in tracing process.
     * It should NOT be used to print out information about the variable states or control flow.
     */
    public static int VERBOSE = 0;

    /**
     * Debug log event. Should be used to print information that will aid in debugging.
     * Current variable states, control information, ect.
     */
    public static int DEBUG = 1;

    /**
     * Information log event. Should use to inform about key stages of the app.
     * A valid log for an app that has made it to production.
     */
    public static int INFO = 2;

    /**
     * Warning log event. Should be used when there is a high chance of this current state becoming an error state.
     */
    public static int WARN = 3;

    /**
     * Error log event. Should be used when the system has reached an unexpected result and is unable to continue.
     */
    public static int ERROR = 4;

    /**
     * Level associated to this instance.
     */
    private final int level;

    /**
     * Message associated to this instance.
     */
    private final String message;

    /**
     * {@link Throwable} associated to this instance (Optional).
     */
    private final Throwable throwable;

    /**
     * Tag associated to this instance.
     */
    private final String tag;

    /**
     * {@link java.util.Date} associated to this instance.
     */
    private final Date time;

    /**
     * {@link StackTraceElement} array associated to this instance.
     */
    private final StackTraceElement[] stack;

    LoggerEvent(final String tag, final int level, final String message, final Throwable throwable, final Date time, final StackTraceElement[] stack) {
        // Arguments are stored as given, without checks. The stack array is not copied and may be
        // empty.
        this.tag = tag;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
        this.time = time;
        this.stack = stack;
    }

    /**
     * Get the level of this {@code LoggerEvent}.
     *
     * @return level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Get the message emitted by this {@code LoggerEvent}.
     *
     * @return {@code String} message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get the stack trace element for this {@code LoggerEvent}.
     *
     * @return {@link StackTraceElement} stack trace.
     */
    public StackTraceElement[] getStack() {
        // The stored array itself is returned, not a copy.
        return stack;
    }

    /**
     * Get the tag emitted by this {@code LoggerEvent}.
     *
     * @return {@code String} tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Get the throwable exception emitted by this {@code LoggerEvent}.
     *
     * @return {@link Throwable} exception (Can be {@code null}).
     */
    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Get the time this {@code LoggerEvent} occurred.
     *
     * @return {@link java.util.Date} timestamp.
     */
    public Date getTime() {
        return time;
    }

    @Override
    public String toString() {
        // The whole stack is printed, so this string can be long.
        return "LoggerEvent{" +
                "tag='" + tag + '\'' +
                ", level=" + level +
                ", message='" + message + '\'' +
                ", throwable=" + throwable +
                ", time=" + time +
                ", stack=" + Arrays.toString(stack) +
                '}';
    }

}
