// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language;
    private String ppid;

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public String getPpid() { return ppid; }

    public void setPpid(String ppid) { this.ppid = ppid; }
}
