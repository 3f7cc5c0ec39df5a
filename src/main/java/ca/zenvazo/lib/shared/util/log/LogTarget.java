package ca.zenvazo.lib.shared.util.log;

/**
 * Log event receiver.
 */
@Deprecated
public interface LogTarget {

    /**
     * Write a log event.
     *
     * @param logEvent {@link LogEvent} event to write - NOT {@code null}.
     */
    void writeLogEvent(LogEvent logEvent);
}
