// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class MobileAds {
    public static void initialize(Context context) { }

    /**
     * Always 0.0.0 here, not the SDK's version.
     */
    public static VersionInfo getVersion() { return new VersionInfo(0, 0, 0); }

    // No ads SDK here: nothing to link the WebView's ads to.
    public static void registerWebView(android.webkit.WebView webView) { }

    // Never initialised here: callers see no adapter as ready.
    @Nullable
    public static InitializationStatus getInitializationStatus() { return null; }
}
