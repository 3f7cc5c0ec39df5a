// Stand-in for New Relic video agent: the New Relic video agent (not served here); trackers keep attributes and send nothing
package com.newrelic.videoagent.core.tracker;

import java.util.HashMap;
import java.util.Map;

public class NRTracker {
    protected final Map<String, Object> attributes = new HashMap<>();

    public void setAttribute(String key, Object value) { attributes.put(key, value); }

    public void setHeartbeatTime(int seconds) { }

    public void sendEvent(String action) { }

    public void sendEvent(String action, Map<String, Object> attributes) { }

    public void sendEnd() { }
}
