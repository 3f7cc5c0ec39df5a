package ca.zenvazo.lib.shared.util.log;

import android.text.TextUtils;

import ca.zenvazo.lib.shared.util.AppCompatUtil;

import java.util.Date;
import java.util.Set;

/**
 * Default imlementation of {@link Log}.<br/>
 * <br/>
 * <b><u>IMPORTANT</u></b> Using the {@link LogEvent#VERBOSE} level should be limited to key debugging information that is helpful in tracing process.<br/>
 * It should NOT be used to print out information about the variable states or control flow.<br/>
 * This log level can emit a lot of log entries in a very short period of time.
 */
@Deprecated
class DefaultLog implements Log {

    /**
     * Default tag (Used if a {@code tag} set to null or empty string).
     */
    private static final String DEFAULT_TAG = "Acme";

    /**
     * Worker thread.
     */
    private static WorkerThread workerThread;

    /**
     * Log targets prepresented as a {@link java.util.Set}.
     */
    private final Set<LogTarget> logTargets = AppCompatUtil.createSet();

    /**
     * Log tag.
     */
    private final String TAG;

    /**
     * Default constructor.<br/>
     * <br/>
     * Uses a {@code null} or empty string {@link String} tag to indicate the default TAG ({@link DefaultLog#DEFAULT_TAG}).
     *
     * @param tag {@link String} tag associated to this instance.
     */
    private DefaultLog(final String tag) {

        // use default tag?
        TAG = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;

        // add console log target
        logTargets.add(new ConsoleLogTarget());
    }

    /**
     * Get an adjusted stack trace, returning only elements that span outside the logging library.
     *
     * @return Stack trace.
     */
    private StackTraceElement[] getAdjustedStackTrace() {
        // Frames are skipped in order: first the frame whose method name contains "getStackTrace",
        // then the run of frames whose class name contains "DefaultLog". The first frame after
        // that run starts the result. For [getStackTrace, DefaultLog x3, Caller.run, ...], i ends
        // at 4 and the result starts at Caller.run. Any class whose name contains "DefaultLog"
        // counts as logging code. If no frame follows the run, the result is empty.
        final StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        boolean checkForGetStackTraceOccurred = false;
        boolean checkForLoggingCallsOccurred = false;

        int i = 0;
        while (i < elements.length) {
            if (!checkForGetStackTraceOccurred && elements[i].getMethodName().contains("getStackTrace")) {
                checkForGetStackTraceOccurred = true;
            } else if (!checkForLoggingCallsOccurred && elements[i].getClassName().contains("DefaultLog")) {
                checkForLoggingCallsOccurred = true;
            } else if (checkForLoggingCallsOccurred && !elements[i].getClassName().contains("DefaultLog")) {
                break;
            }
            i++;
        }

        final StackTraceElement[] adjusted = new StackTraceElement[elements.length - i];
        System.arraycopy(elements, i, adjusted, 0, adjusted.length);
        return adjusted;
    }

    /**
     * Creates and submits a log event to be written.
     *
     * @param level level of the log event.
     * @param message {@link String} message of the log event.
     * @param throwable {@link Throwable} exception for the log event.
     */
    private void logEvent(final int level, final String message, final Throwable throwable) {
        final DefaultLogEvent event;
        // The event is built under the targets lock, so the target set it copies cannot change
        // part way through an add or remove.
        synchronized (logTargets) {
            if (logTargets.isEmpty()) {
                return;
            }
            event = new DefaultLogEvent(TAG, level, message, throwable, new Date(), getAdjustedStackTrace(), logTargets);
        }
        // This call only queues the event. Targets are written on the worker thread.
        workerThread.submitLogEvent(event);
    }

    /**
     * Initializes and returns a new instance.
     *
     * @param tag {@link String} tag associated to this instance.
     * @return New instance.
     */
    static DefaultLog newInstance(final String tag) {

        // start the worker thread?
        if (workerThread == null) {
            (workerThread = new WorkerThread()).start();
        }

        // The worker thread is started once and shared by every instance created after it.
        return new DefaultLog(tag);
    }

    @Override
    public boolean addLogTarget(final LogTarget logTarget) {
        // The notice is logged after the add, so the new target also receives it. The lock is
        // reentrant, so logEvent can take it again.
        synchronized (logTargets) {
            final boolean addResult = logTargets.add(logTarget);
            logEvent(LogEvent.DEBUG, logTarget + " added to log targets.", null);
            return addResult;
        }
    }

    @Override
    public synchronized void d(final String message) {
        logEvent(LogEvent.DEBUG, message, null);
    }

    @Override
    public synchronized void e(final String message) {
        logEvent(LogEvent.ERROR, message, null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final DefaultLog that = (DefaultLog) o;
        // Equality and hash use the tag only. Two instances with the same tag are equal even
        // though each keeps its own target set.
        return TAG.equals(that.TAG);
    }

    @Override
    public int hashCode() {
        return TAG.hashCode();
    }

    @Override
    public synchronized void i(final String message) {
        logEvent(LogEvent.INFO, message, null);
    }

    @Override
    public synchronized boolean removeLogTarget(final LogTarget logTarget) {
        synchronized (logTargets) {
            // The notice is built after the removal, so the removed target does not receive it.
            final boolean removeResult = logTargets.remove(logTarget);
            logEvent(LogEvent.DEBUG, logTarget + " removed from log targets.", null);
            return removeResult;
        }
    }

    @Override
    public String toString() {
        return "DefaultLog{" +
                "TAG='" + TAG + '\'' +
                '}';
    }

    @Override
    public synchronized void v(final String message) {
        logEvent(LogEvent.VERBOSE, message, null);
    }

    @Override
    public synchronized void w(final String message) {
        logEvent(LogEvent.WARN, message, null);
    }

    @Override
    public synchronized void d(final String message, final Throwable throwable) {
        logEvent(LogEvent.DEBUG, message, throwable);
    }

    @Override
    public synchronized void e(final String message, final Throwable throwable) {
        logEvent(LogEvent.ERROR, message, throwable);
    }

    @Override
    public synchronized void w(final String message, final Throwable throwable) {
        logEvent(LogEvent.WARN, message, throwable);
    }
}
