package ca.zenvazo.lib.shared.heartbeat;

import android.text.format.DateUtils;

import ca.zenvazo.lib.shared.exception.BMNullArgumentException;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared timer ticks every second. Each subscriber counts ticks and fires when its count
 * reaches its own interval.
 */
@Deprecated
public class DefaultHeartbeat implements Heartbeat {
    /**
     * Copy-on-write lets the timer thread iterate while register and unregister change the list,
     * without ConcurrentModificationException.
     */
    private List<HeartbeatSubscriberInfo> subscriberList = new CopyOnWriteArrayList<>();

    private Timer timer;

    private static final int HEART_BEAT_INTERVAL = 1;

    /*package*/ DefaultHeartbeat() {
    }

    private void start() {
        timer = new Timer();
        PostHeartbeatTask task = new PostHeartbeatTask();
        // The first tick runs at once (delay 0), then every 1000 ms.
        timer.schedule(task, 0, HEART_BEAT_INTERVAL * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Timer.cancel drops the scheduled task; clearing the field lets the next register() start a
     * new timer.
     */
    private void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void register(Listener listener, int timeInterval) {
        if (listener == null) {
            throw new BMNullArgumentException("listener is null.");
        }

        HeartbeatSubscriberInfo subscriberInfo = new HeartbeatSubscriberInfo(timeInterval, listener);
        // A listener that is already registered keeps its old interval and counter; the new
        // interval is ignored.
        if (!subscriberList.contains(subscriberInfo)) {
            subscriberList.add(subscriberInfo);
        }

        // The timer starts on the first registration, and again after the last unregister stopped
        // it.
        if (timer == null) {
            start();
        }
    }

    @Override
    public void unregister(Listener listener) {
        if (listener == null) {
            throw new BMNullArgumentException("listener can not be null.");
        }
        for (HeartbeatSubscriberInfo subscriberInfo : subscriberList) {
            if (subscriberInfo.listener == listener) {
                subscriberList.remove(subscriberInfo);
                break;
            }
        }
        //stop the loop if list is empty.
        if (subscriberList.size() == 0) {
            stop();
        }
    }

    private class PostHeartbeatTask extends TimerTask {

        @Override
        public void run() {
            for (HeartbeatSubscriberInfo subscriberInfo : subscriberList) {
                subscriberInfo.counter++;
                // With interval 3 the listener fires on ticks 3, 6 and 9. An interval of 1, 0 or
                // less fires on every tick.
                if (subscriberInfo.counter >= subscriberInfo.timeInterval) {
                    subscriberInfo.counter = 0;
                    subscriberInfo.listener.onHeartBeat();
                }
            }
        }
    }
}
