// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() { }

    public void onAdClosed() { }

    public void onAdImpression() { }

    public void onAdOpened() { }

    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdLoaded() { }
}
