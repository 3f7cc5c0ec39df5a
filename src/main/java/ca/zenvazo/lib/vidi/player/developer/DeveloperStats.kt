package ca.zenvazo.lib.vidi.player.developer

import android.os.Handler
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.developer.DeveloperLayerView.Companion.MSG_UPDATE_STATS
import ca.zenvazo.lib.vidi.player.developer.DeveloperLayerView.Companion.MSG_UPDATE_STATS_NW_ONLY
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.getFormattedDouble
import ca.zenvazo.lib.vidi.player.utils.toHumanReadableByte

import com.google.android.exoplayer2.SimpleExoPlayer

import com.google.android.exoplayer2.analytics.AnalyticsListener

import kotlin.math.pow

/**
 * Class that retrieves and displays player statistics.
 * @param mainLayout the main layout containing the components for the Stats
 * @param playerLayer ExoPlayer layer instance for accessing player statistics
 * @param eventHandler Handler class for updating the UI
 * @param callback function definition for bitrate updates
 */
@Suppress("DEPRECATION")
internal class DeveloperStats(private val mainLayout: ConstraintLayout, private val playerLayer: ExoPlayerLayer,
                    private val eventHandler: Handler, private val callback: DeveloperBitrateCallback) {
    /**
     * Latest values from player callbacks. They are read by the polling methods on the handler
     * thread.
     */
    private var bufferedDurationMs = 0L
    private var bitrateEstimate = 0L
    private var bytesDownloaded = 0L
    private var droppedFrames = 0
    private val playerStatsSpeedChart: TextView
    private val playerStatsHealthChart: TextView
    private val playerStatsNwChart: TextView
    private val playerStatsRes: TextView
    private val playerStatsSize: TextView
    private val playerStatsDropFrames: TextView

    /**
     * Callback function definition for bitrate updates.
     */
    internal interface DeveloperBitrateCallback {
        /**
         * Triggered on bitrate update.
         * @param bitrate the new bitrate value as a String
         */
        fun onBitrateUpdate(bitrate: String)
    }

    init {
        this.playerStatsSpeedChart = this.mainLayout.findViewById(R.id.player_stats_speed_chart)
        this.playerStatsHealthChart = this.mainLayout.findViewById(R.id.player_stats_health_chart)
        this.playerStatsNwChart = this.mainLayout.findViewById(R.id.player_stats_nw_chart)
        this.playerStatsRes = this.mainLayout.findViewById(R.id.player_stats_res)
        this.playerStatsSize = this.mainLayout.findViewById(R.id.player_stats_size)
        this.playerStatsDropFrames = this.mainLayout.findViewById(R.id.player_stats_dropframes)
        (this.playerLayer.player as SimpleExoPlayer).addAnalyticsListener(ExoPlayerAnalyticsListener())
        this.playerLayer.addOnPlayerEventListener(CustomPlayerEventListener())
    }

    /**
     * Method that initializes and triggers player statistics.
     */
    private fun startPlayerStats() {
        // Clears pending polls so a repeated first-frame event does not start a second loop at
        // double rate.
        eventHandler.removeMessages(MSG_UPDATE_STATS)
        eventHandler.removeMessages(MSG_UPDATE_STATS_NW_ONLY)
        depictPlayerStats()
        depictPlayerNWStats()
    }

    /**
     * Method that displays the network statistics to the player chart
     */
    fun depictPlayerNWStats() {
        // Shows the bytes from the most recent sample, then resets to 0 so a stale value is not
        // shown twice when no new sample arrives.
        playerStatsNwChart.text = bytesDownloaded.toHumanReadableByte(true)
        bytesDownloaded = 0
        // Polls every 1100 ms, on a separate cycle from the main stats.
        eventHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS_NW_ONLY, 1100L)
    }

    /**
     * Method that displays the player statistics to the player chart
     */
    fun depictPlayerStats() {
        val bufferedDuration: String =
            getFormattedDouble(bufferedDurationMs / 10.0.pow(6.0), 1)
        var bitRate : String?
        bitRate = getFormattedDouble(bitrateEstimate / 10.0.pow(3.0), 1).takeIf { it != "0.0" }

        playerStatsHealthChart.text = "${bufferedDuration}s"
        // Converts bits per second to bytes per second, e.g. 8000000 becomes 1000000 before
        // formatting.
        playerStatsSpeedChart.text = "${(bitrateEstimate / 8).toHumanReadableByte(true, true)}ps"
        playerStatsSize.text = playerLayer.playerResolution?.let { videoSize ->
            "${videoSize.width} x ${videoSize.height}"
        } ?: "NA"

        playerStatsRes.text = playerLayer.videoResolution?.let { videoSize ->
            "${videoSize.width} x ${videoSize.height}"
        } ?: "NA"

        playerStatsDropFrames.text = droppedFrames.toString()

        bitRate?.let {
            callback.onBitrateUpdate(bitRate)
        }

        // Re-posts itself every second, so a single call keeps the loop running until the handler
        // is cleared.
        eventHandler.sendEmptyMessageDelayed(MSG_UPDATE_STATS, 1000L)
    }

    /**
     * Analytics listener tracking dropped frames and the first rendered frame.
     */
    inner class ExoPlayerAnalyticsListener : AnalyticsListener {
        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            // Starts or restarts both polling loops on each first rendered frame.
            startPlayerStats()
        }

        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long
        ) {
            // Stores the count from the latest report rather than a running total.
            this@DeveloperStats.droppedFrames = droppedFrames
        }

    }

    /**
     * Player Event Listener for bitrate and network sampling
     */
    inner class CustomPlayerEventListener : ExoPlayerLayer.OnPlayerEventListener {
        override fun onBandwidthSample(index: Int, bytes: Long, bitrate: Long) {
            bitrateEstimate = bitrate
            bytesDownloaded = bytes
        }

        override fun onBufferedDuration(durationMs: Long) {
            bufferedDurationMs = durationMs
        }
    }
}
