// Stand-in for Conviva's legacy PlayerStateManager (gone from conviva-core-sdk 4.x, the only one served): keeps the state, sends nothing
package com.conviva.api.player;

import com.conviva.api.Client;
import com.conviva.api.ConvivaException;

public class PlayerStateManager {
    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }

    private PlayerState playerState = PlayerState.UNKNOWN;
    private IClientMeasureInterface measureInterface;

    public PlayerState getPlayerState() { return playerState; }

    /**
     * Only stored; unlike Conviva's manager, no state change is reported anywhere.
     */
    public void setPlayerState(PlayerState state) throws ConvivaException { playerState = state; }

    public void setPlayerType(String type) { }

    public void setPlayerVersion(String version) { }

    public void setClientMeasureInterface(IClientMeasureInterface measureInterface) { this.measureInterface = measureInterface; }

    public void removeClientMeasureInterface() { measureInterface = null; }

    public void setBitrateKbps(int bitrateKbps) throws ConvivaException { }

    public void sendError(String message, Client.ErrorSeverity severity) throws ConvivaException { }

    public void setPlayerSeekStart(int seekToPosition) throws ConvivaException { }

    public void setPlayerSeekEnd() throws ConvivaException { }

    public void release() throws ConvivaException { measureInterface = null; }
}
