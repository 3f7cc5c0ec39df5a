// Stand-in for the FD Live Player SDK (ZaldeNex, a device-level renderer with a Nagra DRM client): only the members the player calls.
package com.ZaldeNex.FDLivePlayerLib.RESTful.model;

import java.util.ArrayList;

public class PayloadInfo {
    private int errorCode;
    private String secrets = "";
    private ArrayList<EntitlementsInfo> entitlements = new ArrayList<>();

    public int getErrorCode() { return errorCode; }
    public String getSecrets() { return secrets; }
    public ArrayList<EntitlementsInfo> getEntitlements() { return entitlements; }
}
