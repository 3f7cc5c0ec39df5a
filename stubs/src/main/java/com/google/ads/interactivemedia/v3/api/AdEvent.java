// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    enum AdEventType { LOG, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, TAPPED, STARTED, COMPLETED, PAUSED, RESUMED, LOADED, ICON_TAPPED, CLICKED, ALL_ADS_COMPLETED, AD_PROGRESS, AD_BREAK_STARTED, AD_BREAK_ENDED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, SKIPPED }

    interface AdEventListener { void onAdEvent(AdEvent adEvent); }

    AdEventType getType();

    Ad getAd();

    Map<String, String> getAdData();
}
