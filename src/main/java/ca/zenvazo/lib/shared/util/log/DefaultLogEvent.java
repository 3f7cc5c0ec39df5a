package ca.zenvazo.lib.shared.util.log;

import ca.zenvazo.lib.shared.exception.BMInvalidArgumentException;
import ca.zenvazo.lib.shared.exception.BMNullArgumentException;
import ca.zenvazo.lib.shared.util.DefensiveUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Set;

/**
 * Default {@code LogEvent} implementation.
 */
@Deprecated
class DefaultLogEvent implements LogEvent {

    /**
     * Tag associated to this instance.
     */
    private final String tag;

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
     * {@link java.util.Date} associated to this instance.
     */
    private final Date time;

    /**
     * {@link StackTraceElement} array associated to this instance.
     */
    private final StackTraceElement[] stack;

    /**
     * {@link LogTarget} that this instance should be submitted to.
     */
    private final Set<LogTarget> logTargets;

    /**
     * Default constructor (Throwable will be {@code null}).
     *
     * @param tag {@link String} tag associated to this instance - NOT {@code null}.
     * @param level level associated to this instance.
     * @param message {@link String} message associated to this instance.
     * @param logTargets {@link java.util.Set} of {@link LogTarget} that this event is being submitted to - NOT {@code null}.
     */
    DefaultLogEvent(final String tag, final int level, final String message, final Set<LogTarget> logTargets) {
        // With no stack, the console output carries only the message. The time is when this
        // constructor runs.
        this(tag, level, message, null, new Date(), null, logTargets);
    }

    /**
     * Full constructor.
     *
     * @param tag {@link String} tag associated to this instance - NOT {@code null}.
     * @param level level associated to this instance.
     * @param message {@link String} message associated to this instance.
     * @param throwable {@link Throwable} associated to this instance (Optional).
     * @param time {@link java.util.Date} associated to this instance - NOT {@code null}.
     * @param stack {@link StackTraceElement} array associated to this instance (Optional).
     * @param logTargets {@link java.util.Set} of {@link LogTarget} that this event is being submitted to - NOT {@code null}.
     */
    DefaultLogEvent(final String tag, final int level, final String message, final Throwable throwable, final Date time, final StackTraceElement[] stack, final Set<LogTarget> logTargets) {

        // defensive
        if (tag == null) {
            throw new BMNullArgumentException("tag can not be null.");
        }
        // The level must lie in VERBOSE..ERROR (0..4). Any other value throws.
        if (level < LogEvent.VERBOSE) {
            throw new BMInvalidArgumentException("level can not be below " + LogEvent.VERBOSE + ".");
        }
        if (level > LogEvent.ERROR) {
            throw new BMInvalidArgumentException("level can not be above " + LogEvent.ERROR + ".");
        }
        if (time == null) {
            throw new BMNullArgumentException("time can not be null.");
        }
        if (logTargets == null) {
            throw new BMNullArgumentException("logTargets can not be null.");
        }
        // An event with no targets is rejected, because the worker would have nobody to deliver it
        // to.
        if (logTargets.isEmpty()) {
            throw new BMInvalidArgumentException("logTargets can not be empty.");
        }

        this.tag = tag;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
        this.time = time;
        // A null stack becomes an empty array, so getStack never returns null. Readers check the
        // length before using stack[0].
        this.stack = stack == null ? new StackTraceElement[0] : stack;
        // The copy means later adds or removes on the logger do not change who receives an event
        // already queued.
        this.logTargets = DefensiveUtil.copySet(logTargets);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public Set<LogTarget> getLogTargets() {
        // A new copy is returned on each call, so callers cannot alter this event's targets.
        return DefensiveUtil.copySet(logTargets);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public StackTraceElement[] getStack() {
        // The stored array itself is returned, not a copy.
        return stack;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "DefaultLogEvent{" +
                "tag='" + tag + '\'' +
                ", level=" + level +
                ", message='" + message + '\'' +
                ", throwable=" + throwable +
                ", time=" + time +
                ", logTargets=" + Arrays.toString(logTargets.toArray()) +
                '}';
    }
}
