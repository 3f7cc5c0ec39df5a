// Stand-in for Conviva's legacy Client API (gone from conviva-core-sdk 4.x, the only one served): sessions are counted, nothing is sent
package com.conviva.api;

import com.conviva.api.player.PlayerStateManager;
import java.util.Map;

public class Client {
    public enum ErrorSeverity { FATAL, WARNING }

    private int nextSession = 0;
    private boolean initialized = true;

    public Client(ClientSettings settings, SystemFactory systemFactory) throws ConvivaException { }

    public boolean isInitialized() { return initialized; }

    /**
     * Keys count up from 0 and are never reused; nothing is sent to Conviva.
     */
    public int createSession(ContentMetadata metadata) throws ConvivaException { return nextSession++; }

    public int createAdSession(int contentSessionKey, ContentMetadata metadata) throws ConvivaException { return nextSession++; }

    public void cleanupSession(int sessionKey) throws ConvivaException { }

    public PlayerStateManager getPlayerStateManager() throws ConvivaException { return new PlayerStateManager(); }

    public void releasePlayerStateManager(PlayerStateManager playerStateManager) throws ConvivaException { }

    public void attachPlayer(int sessionKey, PlayerStateManager playerStateManager) throws ConvivaException { }

    public void reportError(int sessionKey, String message, ErrorSeverity severity) throws ConvivaException { }

    public void sendCustomEvent(int sessionKey, String name, Map<String, Object> attributes) throws ConvivaException { }

    public void release() throws ConvivaException { initialized = false; }
}
