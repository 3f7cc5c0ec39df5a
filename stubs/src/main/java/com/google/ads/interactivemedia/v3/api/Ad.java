// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    String getTitle();

    String getAdvertiserName();

    double getDuration();

    AdPodInfo getAdPodInfo();

    String getAdSystem();

    String getCreativeAdId();

    String getDescription();

    double getSkipTimeOffset();

    int getVastMediaBitrate();
}
