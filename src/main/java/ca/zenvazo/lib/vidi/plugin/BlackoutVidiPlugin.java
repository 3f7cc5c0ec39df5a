package ca.zenvazo.lib.vidi.plugin;

import android.os.Bundle;

import ca.zenvazo.lib.shared.heartbeat.Heartbeat;
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider;
import ca.zenvazo.lib.vidi.util.log.Log;

/**
 * Plugin that fires the callback with a null bundle on every heartbeat tick, at the period given
 * in the constructor.
 */
public class BlackoutVidiPlugin implements VidiPlugin {

    private Log log = Log.getInstance(getClass().getSimpleName());

    private VidiPlugin.Callback callback;
    private Heartbeat.Listener blackoutHeartbeatListener;
    private int blackoutInterval;

    public BlackoutVidiPlugin(int blackoutInterval) {

        try {
            // Milliseconds to seconds by integer division, so 30000 becomes 30 and anything under
            // 1000 becomes 0; plain int division by a constant cannot throw, so the fallback to 30
            // is never reached.
            this.blackoutInterval = blackoutInterval / 1000;
        } catch (Exception e) {
            this.blackoutInterval = 30;
        }

        this.blackoutHeartbeatListener = new BlackoutHeartbeatListener();
    }

    @Override
    public void initialize() {
        log.d(VidiPlugin.class.getSimpleName() + " : " + BlackoutVidiPlugin.class.getSimpleName() + " initialized");

        // The same listener instance must be passed to unregister in release, so it is created
        // once in the constructor.
        HeartbeatProvider.getInstance().register(blackoutHeartbeatListener, blackoutInterval);
    }

    @Override
    public void release() {
        log.d(VidiPlugin.class.getSimpleName() + " : " + BlackoutVidiPlugin.class.getSimpleName() + " released");

        HeartbeatProvider.getInstance().unregister(blackoutHeartbeatListener);

    }

    @Override
    public void setCallback(VidiPlugin.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh(Bundle additionalInfoBundle) {
        //ignore this call
    }

    private class BlackoutHeartbeatListener implements Heartbeat.Listener {

        @Override
        public void onHeartBeat() {
            // Ticks that arrive before setCallback is called are dropped.
            if (callback != null) {
                callback.onResult(null, BlackoutVidiPlugin.this);
            }
        }
    }
}
