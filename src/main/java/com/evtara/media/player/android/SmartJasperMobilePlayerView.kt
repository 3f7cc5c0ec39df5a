package com.evtara.media.player.android

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import co.touchlab.kermit.Logger
import com.evtara.media.player.android.extensions.playerLogger

public class SmartJasperMobilePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JasperMobilePlayerView(context, attrs, defStyle) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var shown: Boolean = false

    private var pendingSetup: SetupInfo? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private data class SetupInfo(
        val playbackRequests: List<JasperPlaybackRequest>,
        val lifecycleOwner: LifecycleOwner,
        val playerConfig: JasperPlayerConfiguration,
        val brandConfigurationOverride: JasperBrandConfiguration,
        val analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        val customMetadataOverride: JasperCustomMetadata?,
        val drmLevel: JasperDrmLevel?,
        val completion: (() -> Unit)?,
    )

    /**
     * Convenience overload that wraps a single request in a one-element list.
     */
    public fun setupOnShown(
        playbackRequest: JasperPlaybackRequest,
        lifecycleOwner: LifecycleOwner,
        playerConfig: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        setupOnShown(
            listOf(playbackRequest),
            lifecycleOwner,
            playerConfig,
            brandConfigurationOverride,
            analyticsInformation,
            customMetadataOverride,
            drmLevel,
            completion
        )
    }

    /**
     * Defers configure until the view is first visible on screen; call again after detach to
     * re-arm the visibility check.
     */
    public fun setupOnShown(
        playbackRequests: List<JasperPlaybackRequest>,
        lifecycleOwner: LifecycleOwner,
        playerConfig: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        logger.d { "Player (${hashCode()}): setupOnShown called" }
        // Once configured, further setup requests are ignored; the player is never reconfigured by
        // this view.
        if (shown) return
        pendingSetup = SetupInfo(
            playbackRequests,
            lifecycleOwner,
            playerConfig,
            brandConfigurationOverride,
            analyticsInformation,
            customMetadataOverride,
            drmLevel,
            completion
        )
        addGlobalListener()
    }

    private fun addGlobalListener() {
        // Only one listener is kept: a repeated setupOnShown call replaces the previous listener,
        // and the newest SetupInfo wins.
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Older platforms report visibility late, so the check is delayed there
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // The delayed check runs even if the view was detached meanwhile, so
                    // removeListenerIfVisible must tolerate an already-removed listener.
                    mainHandler.postDelayed({ removeListenerIfVisible(this) }, 200)
                } else {
                    removeListenerIfVisible(this)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Fires onShown only once getGlobalVisibleRect reports some on-screen area; otherwise the
     * listener stays registered and the check repeats on the next layout pass.
     */
    private fun removeListenerIfVisible(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        val globalVisibleRectFilled = getGlobalVisibleRect(Rect())

        if (globalVisibleRectFilled) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
            onShown()
        }
    }

    /**
     * Removing the listener on detach stops visibility checks for a view off the window;
     * pendingSetup is kept, but nothing re-registers the listener unless setupOnShown is called
     * again.
     */
    override fun onDetachedFromWindow() {
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDetachedFromWindow()
    }

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        super.onPlayerStateChanged(state)

        logger.d { "Player (${hashCode()}): onPlayerStateChanged($state)" }
    }

    /**
     * Public so callers can force configuration directly, bypassing the layout-based visibility
     * check.
     */
    public fun onShown() {
        if (shown) {
            logger.d { "Player (${hashCode()}): onShown called when player was already setup. This should not happen." }
            return
        }
        logger.d { "Player (${hashCode()}): onShown" }
        // Without a pending setup, onShown does nothing and leaves shown false, so a later
        // setupOnShown can still configure.
        pendingSetup?.let {
            // Set before configure so a reentrant onShown or setupOnShown triggered during
            // configuration returns early.
            this.shown = true
            configure(
                it.lifecycleOwner,
                it.playerConfig,
                it.playbackRequests,
                it.brandConfigurationOverride,
                it.analyticsInformation,
                it.customMetadataOverride,
                it.drmLevel,
                it.completion,
            )
            // Clearing the pending setup drops references to the lifecycle owner and completion
            // once they are handed to configure.
            pendingSetup = null
            // The listener was already removed from the observer by removeListenerIfVisible; only
            // the reference is cleared here.
            globalLayoutListener = null
        }
    }

    private companion object {
        const val TAG: String = "SmartJasperMobilePlayerView"
        private val logger: Logger = Logger.playerLogger(TAG)
    }
}
