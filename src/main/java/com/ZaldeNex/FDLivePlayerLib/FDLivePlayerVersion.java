package com.ZaldeNex.FDLivePlayerLib;

public class FDLivePlayerVersion {

    /**
     * Logged when each FDLivePlayerLibJNI is constructed.
     */
    public static final String versionName = "1.42.00b";

    /**
     * Integer build number kept separately from the display string.
     */
    public static final int versionCode = 4;

}
