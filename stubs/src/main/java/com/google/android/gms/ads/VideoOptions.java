// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the app calls, ads never load
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }

        public Builder setClickToExpandRequested(boolean clickToExpandRequested) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
