package ca.zenvazo.lib.vidi.player.developer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayer
import ca.zenvazo.lib.vidi.player.utils.getFormattedDouble

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer

import com.google.android.exoplayer2.util.DebugTextViewHelper

import kotlin.math.pow

/**
 * Developer overlay that shows player, ad and bitrate state. Listener callbacks never touch views
 * directly; each one posts a message that UpdateHandler applies on the main thread.
 */
internal class DeveloperLayerView(context: Context, playerView: ExoPlayerLayer) : ConstraintLayout(context) {

    private val layoutMain: LinearLayout
    private val textPlayerUpdate: TextView
    private val textBitrate: TextView
    private val textAdId: TextView
    private val textLoadingAdId: TextView
    private val textAdDuration: TextView
    private val textAdPodIndex: TextView
    private val textAdRoll: TextView
    private val textAdEvent: TextView
    private val textContentEvent: TextView

    private lateinit var debugTextView: TextView
    private lateinit var debugViewHelper: DebugTextViewHelper
    private var nerdHandler: Handler? = null
    private lateinit var statsView: DeveloperStats
    private var podIndex: Int = 0

    init {
        View.inflate(context, R.layout.bmlib_player_developer_layer, this)

        this.layoutMain = findViewById(R.id.bml_player_event_layout)
        this.textPlayerUpdate = findViewById(R.id.bml_player_developer_playing)
        this.textBitrate = findViewById(R.id.bml_player_developer_bitrate)
        this.textAdId = findViewById(R.id.bml_player_ad_id)
        this.textLoadingAdId = findViewById(R.id.bml_player_loading_ad_id)
        this.textAdDuration = findViewById(R.id.bml_player_ad_duration)
        this.textAdPodIndex = findViewById(R.id.bml_player_ad_pod_index)
        this.textAdRoll = findViewById(R.id.bml_player_developer_ad_roll)
        this.textAdEvent = findViewById(R.id.bml_player_developer_ad_event)
        this.textContentEvent = findViewById(R.id.bml_player_developer_content_event)
        // post UI updates to the main thread
        this.nerdHandler = UpdateHandler(Looper.getMainLooper())
        // DeveloperStats reuses this handler, so its MSG_UPDATE_STATS and MSG_UPDATE_STATS_NW_ONLY
        // messages land in the same when-block below.
        this.statsView = DeveloperStats(this, playerView,
                nerdHandler as UpdateHandler, object : DeveloperStats.DeveloperBitrateCallback {
            override fun onBitrateUpdate(bitrate: String) {
                // Bitrate from the stats poller goes through the same message path as bandwidth
                // samples, so the last one posted wins the bitrate line.
                sendMessage(MSG_UPDATE_BITRATE_EVENT, bitrate)
            }
        })
        this.debugTextView = findViewById(R.id.debug_text_view)
        // The cast throws if the layer's player is not a SimpleExoPlayer.
        this.debugViewHelper = DebugTextViewHelper(playerView.player as SimpleExoPlayer, debugTextView)
        this.debugViewHelper.start()

        // Registered after statsView, so both this listener and the one in DeveloperStats receive
        // each bandwidth sample.
        playerView.addOnPlayerEventListener(CustomPlayerEventListener())
        playerView.addOnAdEventListener(CustomAdEventListener())
        displayContainer()
    }

    /**
     * Sizes the event panel to half the display width and makes it partly transparent. If there is
     * no default display, the metrics stay zero and the width becomes 0.
     */
    private fun displayContainer() {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        val display = wm.defaultDisplay
        display?.getMetrics(metrics)
        val width: Int = metrics.widthPixels / 2
        val layoutParamsLinear: ConstraintLayout.LayoutParams = layoutMain.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsLinear.width = width
        layoutMain.alpha = 0.8f
        layoutMain.layoutParams = layoutParamsLinear
    }

    /**
     * Does nothing once nerdHandler is null; messages posted after release() are still delivered,
     * since release() only clears the ones already queued.
     */
    private fun sendMessage(what: Int, obj: Any?) {
        val msg: Message = Message()
        msg.what = what
        msg.obj = obj
        nerdHandler?.sendMessage(msg)
    }

    /**
     * Drops all pending UI updates, including the self-rescheduling stats polls, so they stop
     * re-posting.
     */
    fun release() {
        nerdHandler?.removeCallbacksAndMessages(null)
        debugViewHelper.stop()
    }

    inner class CustomPlayerEventListener : ExoPlayerLayer.OnPlayerEventListener {
        override fun onBandwidthSample(index: Int, bytes: Long, bitrate: Long) {
            // Converts bits per second to kilobits with one decimal, e.g. 2500000 becomes
            // "2500.0".
            sendMessage(MSG_UPDATE_BITRATE_EVENT,
                    getFormattedDouble(bitrate / 10.0.pow(3.0), 1))
        }

        override fun onPlayerPause() {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Pause")
        }

        override fun onPlayerPlay() {
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Playing")
        }

        override fun onPlayerBuffering() {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Buffering")
        }

        override fun onPlayerError(e: ExoPlaybackException?) {
            sendMessage(MSG_UPDATE_CONTENT_EVENT, "Error")
        }
    }

    /**
     * Runs on the main looper. Each message kind expects a particular obj type and casts it
     * without a check, so a mismatched payload throws here.
     */
    inner class UpdateHandler constructor(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val obj : Any? = msg.obj

            when(msg.what) {
                MSG_UPDATE_CONTENT_PLAYING -> {
                    textPlayerUpdate.text = context.getString(R.string.bml_player_developer_player_update, obj as String)
                }

                MSG_UPDATE_AD_INFO -> {
                    val ad: Ad = obj as Ad
                    val adPodInfo : AdPodInfo? = ad.adPodInfo
                    // A null pod info shows zero total ads instead of failing.
                    val totalAds: Int = adPodInfo?.totalAds?.toInt() ?: 0
                    // The cast throws if the ad id is null.
                    textAdId.text = context.getString(R.string.bml_player_developer_ad_id, ad.adId as String)
                    textAdDuration.text = context.getString(R.string.bml_player_developer_ad_duration, ad.duration.toString())
                    // Position is formatted as null when the ad has no pod info.
                    textAdPodIndex.text = context.getString(R.string.bml_player_developer_ad_pod_index, adPodInfo?.adPosition, totalAds)
                }

                MSG_UPDATE_AD_EVENT -> {
                    textAdEvent.text = context.getString(R.string.bml_player_developer_ad_event, obj as String)
                }

                MSG_UPDATE_AD_POD_INFO -> {
                    var adPodInfo : AdPodInfo? = (obj as Ad).adPodInfo
                    // Unlike the AD_INFO branch, totalAds is not converted with toInt() here.
                    val totalAds : Int = adPodInfo?.totalAds ?: 0
                    var podRolled : String

                    // The !! throws when the ad has no pod info, even though totalAds above allows
                    // for null.
                    adPodInfo!!.podIndex.let {
                        when(it) {
                            // The SDK reports pod index 0 for pre-roll and -1 for post-roll; any
                            // other value counts as mid-roll.
                            0 -> podRolled = "Pre-roll"
                            -1 -> podRolled = "Post-roll"
                            else -> podRolled = "Mid-roll"
                        }

                        // Shows the local podIndex counter rather than the SDK's pod index.
                        textAdRoll.text = context.getString(R.string.bml_player_developer_ad_roll, podRolled, podIndex, totalAds)
                    }
                }

                MSG_UPDATE_CONTENT_EVENT -> {
                    textContentEvent.text = context.getString(R.string.bml_player_developer_content_event, obj as String)
                }

                MSG_UPDATE_BITRATE_EVENT -> {
                    // Uses toString() because the payload is either a formatted String or the raw
                    // vastMediaBitrate value.
                    textBitrate.text = context.getString(R.string.bml_player_developer_player_bitrate, obj.toString())
                }

                MSG_UPDATE_LOADING_AD_ID -> {
                    textLoadingAdId.text = context.getString(R.string.bml_player_developer_loading_ad_id, obj as String)
                }

                // update player stats
                MSG_UPDATE_STATS -> statsView.depictPlayerStats()
                // Both stats messages call methods that post themselves again, keeping a polling
                // loop going until release().
                MSG_UPDATE_STATS_NW_ONLY -> statsView.depictPlayerNWStats()
            }
        }
    }

    inner class CustomAdEventListener : ExoPlayerLayer.OnAdEventListener {
        override fun onPlay(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "Started")
            // The cast throws on a null ad before any ad info is posted.
            sendMessage(MSG_UPDATE_AD_INFO, ad as Any)
            // Shows the ad's declared VAST bitrate in place of the measured one.
            sendMessage(MSG_UPDATE_BITRATE_EVENT, ad.vastMediaBitrate)
        }

        override fun onLoaded(ad: Ad) {
            sendMessage(MSG_UPDATE_AD_EVENT, "Loaded ad with id: ${ad.adId}")
            sendMessage(MSG_UPDATE_LOADING_AD_ID, ad.adId)
        }

        override fun onContentResume() {
            sendMessage(MSG_UPDATE_AD_EVENT, "Content Resume")
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
        }

        override fun onSkip(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onSkip")
        }

        override fun onComplete(ad: Ad?) {
            val adPodInfo : AdPodInfo? = ad?.adPodInfo
            // True on the last ad of a pod. It is also true when ad or its pod info is null, since
            // both sides are then null.
            if (adPodInfo?.adPosition == adPodInfo?.totalAds) {
                sendMessage(MSG_UPDATE_AD_EVENT, "Complete Pod at: $podIndex")
                sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Content")
            }
        }

        override fun onClick(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onClick")
        }

        override fun onPause(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onPause")
        }

        override fun onResume(ad: Ad?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onResume")
        }

        /**
         * Resets the pod counter so the next ad session starts counting from zero.
         */
        override fun onAllAdsCompleted() { podIndex = 0 }

        override fun onContentPause(ad: Ad) {
            // Increments before posting, so the first pod shows as 1.
            podIndex++
            sendMessage(MSG_UPDATE_CONTENT_PLAYING, "Ad")
            sendMessage(MSG_UPDATE_AD_POD_INFO, ad)
        }

        override fun onLog(code: Int, tag: String?, message: String?) {
            sendMessage(MSG_UPDATE_AD_EVENT, "onLog with code: $code")
        }
    }

    /**
     * Message ids shared with DeveloperStats. They must stay distinct because one handler
     * dispatches them all.
     */
    companion object {
        const val MSG_UPDATE_CONTENT_PLAYING = 1
        const val MSG_UPDATE_AD_INFO: Int = 2
        const val MSG_UPDATE_AD_EVENT: Int = 3
        const val MSG_UPDATE_AD_POD_INFO: Int = 4
        const val MSG_UPDATE_CONTENT_EVENT: Int = 5
        const val MSG_UPDATE_BITRATE_EVENT: Int = 6
        const val MSG_UPDATE_LOADING_AD_ID: Int = 7
        const val MSG_UPDATE_STATS: Int = 8
        const val MSG_UPDATE_STATS_NW_ONLY: Int = 9
    }
}
