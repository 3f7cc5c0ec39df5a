package ca.zenvazo.lib.vidi.analytics.conviva

import android.os.Bundle

import com.conviva.api.ConvivaException

import xh.a_2
import xh.b_2

/**
 * contentSessionKey defaults to -2, and every state, seek and error method ignores calls while it
 * is -2.
 */
internal class ConvivaPlayerInterface @Throws(ConvivaException::class) constructor(val convivaClient: com.conviva.api.a_2, exoPlayerVersion: String, var contentSessionKey : Int = -2) : a_2 {

    //region Private Properties
    var playerStateManager: b_2
    //endregion Private Properties

    //region Inits
    init {
        playerStateManager = convivaClient.w()
        playerStateManager.I("PLAYER_TYPE")
        playerStateManager.J(exoPlayerVersion)
        // Registers this object as the metrics source, so the overrides below are queried for
        // buffer length, frame rate and playhead time.
        playerStateManager.B(this)

        convivaClient.r(contentSessionKey, playerStateManager)
    }

    //endregion Inits

    //region Public Methods
    @Throws(ConvivaException::class)
    fun cleanup() {
        // Guarded by -2 so repeated calls release the session only once.
        if (contentSessionKey != -2) {
            playerStateManager.x()
            playerStateManager.h()
            convivaClient.z(playerStateManager)
            convivaClient.s(contentSessionKey)
            // Set after release, so if a release call throws the key is kept and the next call
            // tries again.
            contentSessionKey = -2
        }
    }

    @Throws(ConvivaException::class)
    fun setBitrate(value: Int) {
        playerStateManager.A(value)
    }

    fun setPlayerError(extras: Bundle) {
        try {
            if ((contentSessionKey != -2) && (extras.containsKey("error_message"))) {
                // "error" is used when the key maps to no string; errors are reported as warnings,
                // not fatal.
                playerStateManager.z(extras.getString("error_message", "error"), com.conviva.api.a_2.l_2.WARNING)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setPlayerState(playerState: b_2.h_2) {
        try {
            if (contentSessionKey != -2) {
                playerStateManager.H(playerState)
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekEnd() {
        try {
            if (contentSessionKey != -2) {
                playerStateManager.F()
            }
        } catch (e: ConvivaException) {
        }
    }

    fun setSeekStart(extras: Bundle) {
        try {
            if (contentSessionKey != -2) {
                // elapsed_time is read as a Long and truncated to Int; a missing key gives 0.
                val seekTime = extras.getLong("elapsed_time").toInt()
                playerStateManager.G(seekTime)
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

    fun getSignalStrength(): Double {
        return 0.0
    }
    //endregion Internal PlayerMetrics Interface Methods

}
