package ca.zenvazo.lib.vidi.player.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.cast.CastPlayState
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.launchOnMain
import com.google.android.gms.cast.framework.CastSession

class VidiCastPlayerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    styleAttr: Int = 0
) : FrameLayout(context, attr, styleAttr) {
    private var castManager: CastManager? = CastManager.getInstance(context)
    private var castView: View =
        LayoutInflater.from(context).inflate(R.layout.bmlib_player_cast_controller_layout, this, false).also {
            addView(it)
        }

    private val viewListener = CastViewListener()

    private val expandedView: VidiExpandedCastView = castView.findViewById<VidiExpandedCastView>(R.id.expandedCastView).also {
        it.viewListener = viewListener
    }

    private val miniView: VidiMiniCastView = castView.findViewById<VidiMiniCastView>(R.id.miniCastView).also {
        it.viewListener = viewListener
        it.setOnClickListener {
            toggleView()
        }
    }

    private val bottomCastView: FrameLayout = castView.findViewById(R.id.bottomCastView)

    private val upNextView: VidiUpNextCastView = castView.findViewById<VidiUpNextCastView>(R.id.upNextCastView).also {
        it.viewListener = viewListener
    }

    private val adsPlayerView: VidiAdsCastView = castView.findViewById(R.id.adsCastView)

    private val skipBreaksView: VidiSkipBreakCastView = castView.findViewById<VidiSkipBreakCastView>(R.id.breaksCastView).also {
        it.viewListener = viewListener
    }

    private val castConnectionListener = object : CastConnectionListener {
        override fun onCastConnected(castSession: CastSession) {
        }

        override fun onCastDisconnected() {
            clearViews()
        }
    }

    private val castListener = object : CastListener {
        override fun onAdComplete() {
            showBottomView(adsPlayerView, false)
        }

        override fun onAdStart() {
            showBottomView(adsPlayerView, true)
        }

        override fun onPlayerFinish() {
            clearViews()
        }

        override fun onPlayerIdle() {
            clearViews()
        }

        override fun onPlayerLoading() {
            showBottomView(adsPlayerView, false)
            showBottomView(upNextView, false)
            showBottomView(skipBreaksView, false)
        }

        override fun onPlayerPause() {
            setView()
        }

        override fun onPlayerPlay() {
            setView()
        }

        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            showBottomView(skipBreaksView, skipBreakInfo.isVisible)
        }

        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            showBottomView(upNextView, upNextInfo.isVisible)
        }
    }

    init {
        castManager?.addCastConnectionListener(castConnectionListener)
        castManager?.addCastListener(castListener)
    }

    /**
     * Sets the new visibility before animating, so the view is already shown or gone while the
     * slide runs; a repeated request for the current visibility does nothing and starts no
     * animation.
     */
    private fun animateBottomView(visibility: Int) {
        if (bottomCastView.visibility != visibility) {
            bottomCastView.visibility = visibility
            when (visibility) {
                View.VISIBLE -> {
                    // Slides up from one full height below its resting place to its resting place;
                    // with a 200 px container it moves from +200 to 0 over 300 ms.
                    TranslateAnimation(0f, 0f, bottomCastView.height.toFloat(), 0f).also {
                        it.duration = 300
                    }
                }
                View.GONE -> {
                    TranslateAnimation(0f, 0f, 0f, bottomCastView.height.toFloat()).also {
                        it.duration = 300
                    }
                }
                else -> TranslateAnimation(0f, 0f, 0f, 0f)
            }.also {
                bottomCastView.startAnimation(it)
            }
        }
    }

    private fun animateExpansion(visibility: Int) {
        if (expandedView.visibility != visibility) {
            expandedView.visibility = visibility
            when (visibility) {
                View.VISIBLE -> {
                    // Moves from one full height down to that height less the mini view's y
                    // offset. With a height of 800 and miniView.y of 600, it travels from +800 to
                    // +200.
                    TranslateAnimation(0f, 0f, expandedView.height.toFloat(), expandedView.height.toFloat() - miniView.y).also {
                        it.duration = 300
                    }
                }
                // Collapsing uses INVISIBLE rather than GONE, so the view keeps its measured
                // height and the next expansion can use it.
                View.INVISIBLE -> {
                    TranslateAnimation(0f, 0f, expandedView.height.toFloat() - miniView.y, expandedView.height.toFloat()).also {
                        it.duration = 300
                    }
                }
                else -> TranslateAnimation(0f, 0f, 0f, 0f)
            }.also {
                expandedView.startAnimation(it)
            }
        }
    }

    private fun clearViews() {
        expandedView.visibility = INVISIBLE
        miniView.visibility = GONE
        bottomCastView.visibility = GONE
        upNextView.visibility = GONE
        adsPlayerView.visibility = GONE
        skipBreaksView.visibility = GONE
    }

    /**
     * A missing CastManager counts as IDLE, so playPause sends play when there is no manager.
     */
    private fun getPlayerState(): CastPlayState = castManager?.playbackState ?: CastPlayState.IDLE

    /**
     * Returns true only when it collapsed an expanded view, so a caller such as a back handler can
     * tell whether the event was used.
     */
    fun collapseView(): Boolean {
        if (expandedView.visibility == VISIBLE) {
            toggleView()
            return true
        }
        return false
    }

    private fun setView() {
        // The mini controller appears only once media info is loaded; play or pause events that
        // arrive before it leave the view hidden.
        if (castManager?.getMediaInfo() != null) {
            // Checks for GONE only, so a mini view that toggleView made INVISIBLE while expanded
            // stays hidden on play or pause.
            if (miniView.visibility == GONE) {
                miniView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Removes both listeners from the CastManager obtained by getInstance, so a detached view gets
     * no further callbacks. Every child that received viewListener is released except
     * adsPlayerView, which never received one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        castManager?.removeCastListener(castListener)
        castManager?.removeCastConnectionListener(castConnectionListener)
        miniView.release()
        expandedView.release()
        upNextView.release()
        skipBreaksView.release()
    }

    /**
     * The child's visibility changes at once, and the container update is posted to the main
     * thread, so the container check reads the latest child states.
     */
    private fun showBottomView(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        showBottomView()
    }

    // The bottom container stays shown while any of its child views is visible
    private fun showBottomView() {
        // Cast callbacks may arrive off the main thread; the visibility checks and animation are
        // posted to the main thread.
        context.launchOnMain {
            when {
                upNextView.visibility == View.VISIBLE -> {
                    animateBottomView(View.VISIBLE)
                }
                adsPlayerView.visibility == View.VISIBLE -> {
                    animateBottomView(View.VISIBLE)
                }
                skipBreaksView.visibility == View.VISIBLE -> {
                    animateBottomView(View.VISIBLE)
                }
                else -> {
                    animateBottomView(View.GONE)
                }
            }
        }
    }

    private fun toggleView() {
        when {
            // Expanding hides the mini view before the slide. Collapsing starts the slide first
            // and then shows the mini view again.
            miniView.visibility == View.VISIBLE -> {
                miniView.visibility = View.INVISIBLE
                animateExpansion(View.VISIBLE)
            }
            else -> {
                animateExpansion(View.INVISIBLE)
                miniView.visibility = View.VISIBLE
            }
        }
    }

    interface ViewListener {
        fun playPause()
        fun updatePosition(position: Int)
        fun toggleView()
        fun onUpNextClick(playNext: Boolean)
        fun onSkipBreakClick(breakName: String)
    }

    inner class CastViewListener : ViewListener {
        override fun playPause() {
            when (getPlayerState()) {
                // Only PLAYING_CONTENT leads to pause; every other state, including IDLE, leads to
                // play.
                CastPlayState.PLAYING_CONTENT -> castManager?.pause()
                else -> castManager?.play()
            }
        }

        override fun updatePosition(position: Int) {
            castManager?.seek(position)
        }

        override fun toggleView() {
            this@VidiCastPlayerView.toggleView()
        }

        override fun onUpNextClick(playNext: Boolean) {
            if (playNext) castManager?.playNextContent()
            else castManager?.stopNextContent()
            // The up-next panel is hidden after either choice, so the user cannot tap it twice.
            showBottomView(upNextView, false)
        }

        override fun onSkipBreakClick(breakName: String) {
            castManager?.skipBreak(breakName)
            showBottomView(skipBreaksView, false)
        }
    }

    companion object {
        const val CUSTOM_METADATA = "metadata"
        const val CUSTOMDATA = "customData"
        const val METADATA_TYPE = "metadataType"
        const val METADATA_TITLE_KEY = "title"
        const val METADATA_SUBTITLE_KEY = "seriesTitle"
        const val METADATA_MEDIA = "media"
        const val METADATA_SEASON = "season"
        const val METADATA_EPISODE = "episode"
    }
}
