package ca.zenvazo.lib.shared.util.logger;

public interface LoggerTarget {

    /**
     * Called on the logger worker thread while the target set lock is held.
     */
    void writeLogEvent(LoggerEvent loggerEvent);
}
