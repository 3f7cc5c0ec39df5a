// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the app calls, ads never load
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

// The base of the banner views: an empty view holding its listener.
public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener;

    protected BaseAdView(Context context) { super(context); }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void destroy() { }
}
