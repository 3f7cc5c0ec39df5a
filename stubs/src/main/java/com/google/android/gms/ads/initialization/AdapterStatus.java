// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();
}
