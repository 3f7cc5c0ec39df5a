// Stand-in for New Relic video agent: the New Relic video agent (not served here); the tracker's state flags
package com.newrelic.videoagent.core.model;

public class NRTrackerState {
    public boolean isRequested;
    public boolean isStarted;
}
