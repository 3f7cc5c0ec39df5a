// Stand-in for Adobe media heartbeat (VideoHeartbeat SDK, not served on Maven Central): the config fields the player sets
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String channel;
    public String playerName;
    public String appVersion;
    public String ovp;
    public Boolean ssl;
    public Boolean debugLogging;
}
