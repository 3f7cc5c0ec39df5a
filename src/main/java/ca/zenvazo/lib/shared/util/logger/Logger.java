package ca.zenvazo.lib.shared.util.logger;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ca.zenvazo.lib.shared.util.AppCompatUtil;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class Logger {

    private static final String DEFAULT_TAG = "Acme";
    /**
     * This set is used as the lock in logEvent and is cleared by shutdown. Delivery uses the set
     * held by LoggerWorkerThread.
     */
    private static final Set<LoggerTarget> loggerTargets = AppCompatUtil.createSet();
    /**
     * Weak references let unused loggers be collected. getInstance recreates them when needed.
     */
    private static final HashMap<String, WeakReference<Logger>> instanceMap = new HashMap<>();
    private static final ConsoleLoggerTarget consoleLoggerTarget = new ConsoleLoggerTarget();

    private static LoggerWorkerThread workerThread;
    private static Handler workerHandler;

    private final String tag;

    static {
        // The console target starts enabled.
        consoleLoggerTarget.setIsEnabled(true);
    }

    private Logger(final String tag) {
        this.tag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static synchronized boolean addLoggerTarget(final LoggerTarget loggerTarget) {
        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        return workerThread.addLoggerTarget(loggerTarget);
    }

    private StackTraceElement[] getAdjustedStackTrace() {
        final StackTraceElement[] elements = Thread.currentThread().getStackTrace();

        boolean checkForGetStackTraceOccurred = false;
        boolean checkForLoggingCallsOccurred = false;

        int i = 0;
        while (i < elements.length) {
            if (!checkForGetStackTraceOccurred && elements[i].getMethodName().contains("getStackTrace")) {
                checkForGetStackTraceOccurred = true;
            } else if (!checkForLoggingCallsOccurred && elements[i].getClassName().contains("Logger")) {
                checkForLoggingCallsOccurred = true;
            } else if (checkForLoggingCallsOccurred && !elements[i].getClassName().contains("Logger")) {
                break;
            }
            i++;
        }

        final StackTraceElement[] adjusted = new StackTraceElement[elements.length - i];
        System.arraycopy(elements, i, adjusted, 0, adjusted.length);
        return adjusted;
    }

    @SuppressWarnings("WeakerAccess")
    public static synchronized Logger getInstance(final String tag) {
        if (workerThread == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        // The map is keyed on the raw tag. A null tag and "" are separate entries, though both
        // loggers use the default tag.
        if (!instanceMap.containsKey(tag)) {
            final Logger logger = new Logger(tag);
            instanceMap.put(tag, new WeakReference<>(logger));
        } else if (instanceMap.get(tag).get() == null) {
            instanceMap.put(tag, new WeakReference<>(new Logger(tag)));
        }

        return instanceMap.get(tag).get();
    }

    private void logEvent(final int level, final String message, final Throwable throwable) {
        final LoggerEvent loggerEvent;
        synchronized (loggerTargets) {
            loggerEvent = new LoggerEvent(tag, level, message, throwable, new Date(), getAdjustedStackTrace());
        }

        // The handler runs on the worker looper, so targets receive events in the order they were
        // sent.
        final Handler handler;
        synchronized (Logger.class) {
            handler = workerHandler;
        }
        if (handler == null) {
            throw new IllegalStateException("Must call start() first.");
        }
        final Message msg = handler.obtainMessage(0, loggerEvent);
        handler.sendMessage(msg);
    }

    public static synchronized boolean removeLoggerTarget(final LoggerTarget loggerTarget) {
        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        return workerThread.removeLoggerTarget(loggerTarget);
    }

    @SuppressWarnings("SameParameterValue")
    public static void setConsoleEnabled(final boolean enabled) {
        consoleLoggerTarget.setIsEnabled(enabled);
    }

    @SuppressWarnings("WeakerAccess")
    public static synchronized void shutdown() {
        if (workerThread != null) {
            android.util.Log.v(DEFAULT_TAG, "Logger shutting down.");

            workerThread.quitSafely();
            workerThread = null;
            workerHandler = null;
            loggerTargets.clear();
            instanceMap.clear();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static synchronized void start() {
        // Repeated calls do nothing while running. After a shutdown, start registers the console
        // target again on the new thread.
        if (workerThread == null) {
            workerThread = new LoggerWorkerThread();
            workerThread.start();
            // The handler is non-null here, because LoggerWorkerThread.start creates it before
            // returning.
            workerHandler = workerThread.getHandler();

            if (!addLoggerTarget(consoleLoggerTarget)) {
                android.util.Log.e(DEFAULT_TAG, "Could not add console logger.");
            }
        }
    }

    public synchronized void d(final String message) {

        // Every logging method checks this first; logEvent checks again the handler it reads.
        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.DEBUG, message, null);
    }

    public synchronized void e(final String message) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.ERROR, message, null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Logger logger = (Logger) o;
        return tag.equals(logger.tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    public synchronized void i(final String message) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.INFO, message, null);
    }

    @Override
    public String toString() {
        return "Logger{" +
                "tag='" + tag + '\'' +
                '}';
    }

    public synchronized void v(final String message) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.VERBOSE, message, null);
    }

    public synchronized void w(final String message) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.WARN, message, null);
    }

    public synchronized void d(final String message, final Throwable throwable) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.DEBUG, message, throwable);
    }

    public synchronized void e(final String message, final Throwable throwable) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.ERROR, message, throwable);
    }

    public synchronized void i(final String message, final Throwable throwable) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.INFO, message, throwable);
    }

    public synchronized void v(final String message, final Throwable throwable) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.VERBOSE, message, throwable);
    }

    public synchronized void w(final String message, final Throwable throwable) {

        if (workerThread == null || workerHandler == null) {
            throw new IllegalStateException("Must call start() first.");
        }

        logEvent(LoggerEvent.WARN, message, throwable);
    }
}
