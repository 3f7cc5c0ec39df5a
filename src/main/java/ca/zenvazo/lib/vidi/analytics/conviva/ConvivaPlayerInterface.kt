package ca.zenvazo.lib.vidi.analytics.conviva

import android.os.Bundle

import com.conviva.api.ConvivaException

import com.conviva.api.Client
import com.conviva.api.player.IClientMeasureInterface
import com.conviva.api.player.PlayerStateManager

/**
 * contentSessionKey defaults to -2, and every state, seek and error method ignores calls while it
 * is -2.
 */
internal class ConvivaPlayerInterface @Throws(ConvivaException::class) constructor(val convivaClient: Client, exoPlayerVersion: String, var contentSessionKey : Int = -2) : IClientMeasureInterface {

    //region Private Properties
    var playerStateManager: PlayerStateManager
    //endregion Private Properties

    //region Inits
    init {
        playerStateManager = convivaClient.getPlayerStateManager()
        playerStateManager.setPlayerType("PLAYER_TYPE")
        playerStateManager.setPlayerVersion(exoPlayerVersion)
        // Registers this object as the metrics source, so the overrides below are queried for
        // buffer length, frame rate and playhead time.
        playerStateManager.setClientMeasureInterface(this)

        convivaClient.attachPlayer(contentSessionKey, playerStateManager)
    }

    //endregion Inits

    //region Public Methods
    @Throws(ConvivaException::class)
    fun cleanup() {
        // Guarded by -2 so repeated calls release the session only once.
        if (contentSessionKey != -2) {
            playerStateManager.removeClientMeasureInterface()
            playerStateManager.release()
            convivaClient.releasePlayerStateManager(playerStateManager)
            convivaClient.cleanupSession(contentSessionKey)
            // Set after release, so if a release call throws the key is kept and the next call
            // tries again.
            contentSessionKey = -2
        }
    }

    @Throws(ConvivaException::class)
    fun setBitrate(value: Int) {
        playerStateManager.setBitrateKbps(value)
    }

    fun setPlayerError(extras: Bundle) {
        try {
            if ((contentSessionKey != -2) && (extras.containsKey("error_message"))) {
                // "error" is used when the key maps to no string; errors are reported as warnings,
                // not fatal.
                playerStateManager.sendError(extras.getString("error_message", "error"), Client.ErrorSeverity.WARNING)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setPlayerState(playerState: PlayerStateManager.PlayerState) {
        try {
            if (contentSessionKey != -2) {
                playerStateManager.setPlayerState(playerState)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekEnd() {
        try {
            if (contentSessionKey != -2) {
                playerStateManager.setPlayerSeekEnd()
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekStart(extras: Bundle) {
        try {
            if (contentSessionKey != -2) {
                // elapsed_time is read as a Long and truncated to Int; a missing key gives 0.
                val seekTime = extras.getLong("elapsed_time").toInt()
                playerStateManager.setPlayerSeekStart(seekTime)
            }
        } catch (e: ConvivaException) {
        }
    }

    //endregion Public Methods

    //region Internal PlayerMetrics Interface Methods
    override fun getBufferLength(): Int {
        // -1 is returned for values this player does not measure.
        return -1
    }

    override fun getFrameRate(): Int {
        return -1
    }

    override fun getPHT(): Long {
        return 0
    }

    override fun getSignalStrength(): Double {
        return 0.0
    }

    override fun getCDNServerIP() {}
    //endregion Internal PlayerMetrics Interface Methods

}
