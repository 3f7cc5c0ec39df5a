// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

// An empty view: a load request is dropped and no callback fires.
public final class AdManagerAdView extends ViewGroup {
    private AdListener adListener;
    private String adUnitId;

    public AdManagerAdView(Context context) { super(context); }

    public void setAdSize(AdSize adSize) { }

    public void setAdSizes(AdSize... adSizes) { }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdManagerAdRequest adRequest) { }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }
}
