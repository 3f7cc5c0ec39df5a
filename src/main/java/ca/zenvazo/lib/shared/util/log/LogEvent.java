package ca.zenvazo.lib.shared.util.log;

import java.util.Date;
import java.util.Set;

/**
 * Represents an incoming {@link Log} log event.
 */
@Deprecated
public interface LogEvent {

    /**
     * Verbose log event. Should be used to print key debugging information that is helpful in tracing process.
     * It should NOT be used to print out information about the variable states or control flow.
     */
    int VERBOSE = 0;

    /**
     * Debug log event. Should be used to print information that will aid in debugging.
     * Current variable states, control information, ect.
     */
    int DEBUG = 1;

    /**
     * Information log event. Should use to inform about key stages of the app.
     * A valid log for an app that has made it to production.
     */
    int INFO = 2;

    /**
     * Warning log event. Should be used when there is a high chance of this current state becoming an error state.
     */
    int WARN = 3;

    /**
     * Error log event. Should be used when the system has reached an unexpected result and is unable to continue.
     */
    int ERROR = 4;

    /**
     * Get the level of this {@code LogEvent}.
     *
     * @return level.
     */
    int getLevel();

    /**
     * Get the {@link LogTarget} {@link java.util.Set} that this {@code LogEvent} is being submitted to.
     *
     * @return {@link LogTarget} {@link java.util.Set}.
     */
    Set<LogTarget> getLogTargets();

    /**
     * Get the message emitted by this {@code LogEvent}.
     *
     * @return {@code String} message.
     */
    String getMessage();

    /**
     * Get the stack trace element for this {@code LogEvent}.
     *
     * @return {@link StackTraceElement} stack trace.
     */
    StackTraceElement[] getStack();

    /**
     * Get the tag emitted by this {@code LogEvent}.
     *
     * @return {@code String} tag.
     */
    String getTag();

    /**
     * Get the throwable exception emitted by this {@code LogEvent}.
     *
     * @return {@link Throwable} exception (Can be {@code null}).
     */
    Throwable getThrowable();

    /**
     * Get the time this {@code LogEvent} occurred.
     *
     * @return {@link java.util.Date} timestamp.
     */
    Date getTime();
}
