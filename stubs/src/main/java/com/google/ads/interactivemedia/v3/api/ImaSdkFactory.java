// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() { return INSTANCE; }

    public ImaSdkSettings createImaSdkSettings() { return new ImaSdkSettings(); }

    public FriendlyObstruction createFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        return new FriendlyObstruction() {
            public View getView() { return view; }
            public FriendlyObstructionPurpose getPurpose() { return purpose; }
            public String getDetailedReason() { return reason; }
        };
    }
}
