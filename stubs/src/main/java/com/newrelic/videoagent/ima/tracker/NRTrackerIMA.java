// Stand-in for New Relic video agent: the New Relic video agent (not served here); trackers keep attributes and send nothing
package com.newrelic.videoagent.ima.tracker;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.newrelic.videoagent.core.tracker.NRTracker;

public class NRTrackerIMA extends NRTracker {
    public void setPlayer(Object player) { }

    public void onAdError(AdErrorEvent adErrorEvent) { }

    public void onAdEvent(AdEvent adEvent) { }

    public void sendAdBreakEnd() { }
}
