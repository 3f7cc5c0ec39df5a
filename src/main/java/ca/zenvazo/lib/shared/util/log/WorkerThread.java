package ca.zenvazo.lib.shared.util.log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Worker thread that awaits incoming {@link LogEvent} and sends them out to their respective {@link LogTarget}.
 */
@Deprecated
class WorkerThread extends Thread {

    /**
     * Lock for the worker thread.
     */
    private final Object WAIT_LOCK = new Object();

    /**
     * {@link LogEvent} instances waiting to processed.
     */
    private final List<LogEvent> logEvents   = new ArrayList<>();
    private final AtomicBoolean  running     = new AtomicBoolean(true);

    WorkerThread() {
        super("Acme Log Worker");
    }

    @Override
    public void run() {

        // lower priority thread as this will run in the background
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // Events are written in submission order, to each of the event's own targets, while
        // WAIT_LOCK is held. Submitters block until the current batch is written.
        while (running.get()) {
            synchronized (WAIT_LOCK) {
                // The queue is drained before waiting. notifyAll only wakes a thread that is
                // already waiting, so events added before the wait would otherwise sit in the
                // queue.
                while (!logEvents.isEmpty()) {
                    final LogEvent event = logEvents.remove(0);
                    for (final LogTarget target : event.getLogTargets()) {
                        target.writeLogEvent(event);
                    }
                }

                try {
                    WAIT_LOCK.wait();
                } catch (final InterruptedException e) {
                    LogFactory.newInstance().d("Thread interrupted.", e);
                    // Restores the interrupt status that wait cleared when it threw.
                    interrupt();
                    running.set(false);
                }
            }
        }
    }

    /**
     * Submit an incoming {@link LogEvent} to the worker thread to be written to its associated {@link LogTarget}.
     *
     * @param logEvent {@link LogEvent} instance to submit.
     */
    void submitLogEvent(final LogEvent logEvent) {
        // A null event is reported at error level and is not queued.
        if (logEvent == null) {
            LogFactory.newInstance().e("Passing a null log event.");
            return;
        }

        synchronized (WAIT_LOCK) {
            logEvents.add(logEvent);
            WAIT_LOCK.notifyAll();
        }
    }
}
