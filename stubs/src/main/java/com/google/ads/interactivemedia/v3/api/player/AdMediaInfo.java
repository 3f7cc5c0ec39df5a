// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) { this.url = url; }

    public String getUrl() { return url; }
}
