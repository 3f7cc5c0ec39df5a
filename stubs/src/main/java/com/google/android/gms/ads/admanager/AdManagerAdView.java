// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

// An empty view: a load request answers "no fill" to the listener.
public final class AdManagerAdView extends com.google.android.gms.ads.BaseAdView {
    private AdListener adListener;
    private String adUnitId;
    private com.google.android.gms.ads.VideoOptions videoOptions;

    public AdManagerAdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { }

    public void setAdSizes(AdSize... adSizes) { }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public com.google.android.gms.ads.VideoOptions getVideoOptions() { return videoOptions; }

    public void setVideoOptions(com.google.android.gms.ads.VideoOptions videoOptions) { this.videoOptions = videoOptions; }

    public void loadAd(AdManagerAdRequest adRequest) {
        // Answers synchronously inside loadAd, unlike Google's asynchronous load; without a
        // listener nothing is reported.
        if (adListener != null) adListener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL, "No fill"));
    }

    public void destroy() { }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }
}
