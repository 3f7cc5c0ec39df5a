// Stand-in for Google Mobile Ads: Google Mobile Ads (play-services-ads, not to be had here); only the members the player calls, ads never load
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getWidthInPixels(android.content.Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }

    public int getHeightInPixels(android.content.Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
}
