// Stand-in for New Relic video agent: the New Relic video agent (not served here); trackers keep attributes and send nothing
package com.newrelic.videoagent.core.tracker;

import com.newrelic.videoagent.core.model.NRTrackerState;
import java.util.HashMap;
import java.util.Map;

public class NRTracker {
    protected final Map<String, Object> attributes = new HashMap<>();

    public void setAttribute(String key, Object value) { attributes.put(key, value); }

    public void setHeartbeatTime(int seconds) { }

    public void sendEvent(String action) { sendEvent(action, new HashMap<>()); }

    /** Runs preSend on the tracker's attributes plus these; nothing leaves the device. */
    public void sendEvent(String action, Map<String, Object> attributes) {
        Map<String, Object> all = new HashMap<>(this.attributes);
        all.putAll(attributes);
        preSend(action, all);
    }

    public void sendEnd() { }

    private final NRTrackerState state = new NRTrackerState();

    public NRTrackerState getState() { return state; }

    /** Called before each event goes out; false drops it. */
    protected boolean preSend(String action, Map<String, Object> attributes) { return true; }

    public void addTimeSinceEntry(String action, String attribute, String filter) { }
}
