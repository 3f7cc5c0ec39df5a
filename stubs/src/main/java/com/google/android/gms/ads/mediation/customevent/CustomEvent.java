// Stand-in for Google Mobile Ads (play-services-ads, not to be had here): the marker type only
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
