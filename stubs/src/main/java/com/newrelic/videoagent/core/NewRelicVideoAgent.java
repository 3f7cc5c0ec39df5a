// Stand-in for New Relic video agent: the New Relic video agent (not served here); trackers keep attributes and send nothing
package com.newrelic.videoagent.core;

import com.newrelic.videoagent.core.tracker.NRTracker;
import java.util.HashMap;
import java.util.Map;

public final class NewRelicVideoAgent {
    private static final NewRelicVideoAgent INSTANCE = new NewRelicVideoAgent();
    private final Map<Integer, NRTracker[]> trackers = new HashMap<>();
    private int nextId = 0;

    public static NewRelicVideoAgent getInstance() { return INSTANCE; }

    public Integer start(NRTracker contentTracker) { return start(contentTracker, null); }

    public Integer start(NRTracker contentTracker, NRTracker adTracker) {
        int id = nextId++;
        trackers.put(id, new NRTracker[] {contentTracker, adTracker});
        return id;
    }

    public NRTracker getContentTracker(Integer trackerId) {
        NRTracker[] pair = trackers.get(trackerId);
        return pair == null ? null : pair[0];
    }

    public NRTracker getAdTracker(Integer trackerId) {
        NRTracker[] pair = trackers.get(trackerId);
        return pair == null ? null : pair[1];
    }

    public void releaseTracker(Integer trackerId) { trackers.remove(trackerId); }
}
