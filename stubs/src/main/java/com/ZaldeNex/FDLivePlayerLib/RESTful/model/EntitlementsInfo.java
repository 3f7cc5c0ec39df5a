// Stand-in for the FD Live Player SDK (ZaldeNex, a device-level renderer with a Nagra DRM client): only the members the player calls.
package com.ZaldeNex.FDLivePlayerLib.RESTful.model;

public class EntitlementsInfo {
    private String dcm = "";
    private String dmm = "";

    public String getDcm() { return dcm; }
    public String getDmm() { return dmm; }
}
