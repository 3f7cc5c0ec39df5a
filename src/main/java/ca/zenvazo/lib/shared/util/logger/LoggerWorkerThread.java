package ca.zenvazo.lib.shared.util.logger;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import ca.zenvazo.lib.shared.util.AppCompatUtil;

import java.util.Set;

/**
 * A HandlerThread whose looper delivers events one at a time in send order.
 */
class LoggerWorkerThread extends HandlerThread {

    private final Set<LoggerTarget> loggerTargets = AppCompatUtil.createSet();

    private LoggerWorkerHandler loggerWorkerHandler;

    private class LoggerWorkerHandler extends Handler {

        private LoggerWorkerHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            // The lock is held during delivery, so adding or removing a target waits for the
            // current event to finish.
            synchronized (loggerTargets) {
                LoggerEvent loggerEvent = (LoggerEvent) msg.obj;
                for (LoggerTarget loggerTarget : loggerTargets) {
                    loggerTarget.writeLogEvent(loggerEvent);
                }
            }
        }
    }

    LoggerWorkerThread() {
        super("Acme Logger");
    }

    boolean addLoggerTarget(final LoggerTarget loggerTarget) {
        synchronized (loggerTargets) {
            return loggerTargets.add(loggerTarget);
        }
    }

    Handler getHandler() {
        return loggerWorkerHandler;
    }

    boolean removeLoggerTarget(final LoggerTarget loggerTarget) {
        synchronized (loggerTargets) {
            return loggerTargets.remove(loggerTarget);
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // getLooper blocks until the looper is ready, so the handler exists when start returns.
        loggerWorkerHandler = new LoggerWorkerHandler(getLooper());
    }
}
