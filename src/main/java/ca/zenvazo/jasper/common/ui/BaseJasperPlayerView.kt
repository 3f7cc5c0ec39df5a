package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.OptIn
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.advertising.JasperDisplayAdLoadingState
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.common.AndroidPlayerWrapperFactory
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.common.analytics.AndroidAnalyticsProvider
import ca.zenvazo.jasper.common.player.DrmLevelManager
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.utils.DisplayUtils
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.common.utils.launchOnMain
import ca.zenvazo.jasper.common.utils.pxToDp
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPoint
import ca.zenvazo.jasper.player.JasperKorePlayerEntryPointDelegate
import ca.zenvazo.jasper.player.JasperKorePlayerFactory
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerControls
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperDeviceScreenSize
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModel
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerViewModelNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.advertising.JasperPauseAdOverlayComponent
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStyle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.initialization.AdapterStatus
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.http.exception.HttpRequestTimeoutException
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

import java.net.SocketException

import javax.net.ssl.SSLException

import kotlin.Deprecated
import kotlin.ReplaceWith

abstract class BaseJasperPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), JasperPlayerViewInterface, JasperPlayerErrorListener, JasperPlayerControls, DefaultLifecycleObserver, JasperPlayerViewModelNavigationDelegate {
    private var playerEventListeners: List<@JvmSuppressWildcards JasperPlayerEventListener> by atomic(listOf())
    private var alreadySetup: Boolean by atomic(false)
    abstract val playerAdOverlay: View
    abstract val pauseAdOverlay: ViewGroup
    abstract val pauseAdEndMargin: Int
    private var errorListener: JasperPlayerErrorListener? = null
    protected var currentCaptionsStyle: JasperTvCaptionsStyleConfiguration? = null
    private val drmLevelManager = DrmLevelManager()
    private var pauseAdView: AdManagerAdView? = null
    protected var korePlayerEntryPointDelegate: JasperKorePlayerEntryPointDelegate? = null
    var isDestroyed: Boolean = false

    protected lateinit var lifecycleOwnerWrapper: LifecycleOwnerWrapper

    protected var korePlayer: JasperKorePlayer? = null

    private val overlayFadeDuration = 150L
    protected val overlayFadeDurationInMs: Long get() = overlayFadeDuration

    override val playerViewContext = context
    protected val playerViewModel: JasperPlayerViewModel? get() = korePlayer?.viewModelController?.viewModel

    fun addPlayerEventListener(eventListener: JasperPlayerEventListener) {
        playerEventListeners = playerEventListeners + listOf(eventListener)
    }

    fun removePlayerEventListener(eventListener: JasperPlayerEventListener) {
        playerEventListeners = playerEventListeners - eventListener
    }

    fun setErrorListener(eventListener: JasperPlayerErrorListener) {
        errorListener = eventListener
    }

    fun removeErrorListener() {
        errorListener = null
    }

    @UiThread
    @Deprecated(
            message = "A new lifecycle pattern allowing to create a player without any content is now the de facto approach to create a player. Please use configure.",
            replaceWith = ReplaceWith("configure()"),
        level = DeprecationLevel.WARNING
    )
    @Throws(AlreadySetupException::class)
    fun setup(
            playbackRequest: JasperPlaybackRequest,
            lifecycleOwner: LifecycleOwner,
            playerConfig: JasperPlayerConfiguration,
            brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
            analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
            customMetadataOverride: JasperCustomMetadata? = null,
            drmLevel: JasperDrmLevel? = null,
            completion: (() -> Unit)? = null
    ) {
        setup(
                listOf(playbackRequest), lifecycleOwner, playerConfig, brandConfigurationOverride,
                analyticsInformation, customMetadataOverride, drmLevel, completion
        )
    }

    @UiThread
    fun configure(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        configure(
                lifecycleOwner, playerConfiguration, emptyList(), brandConfigurationOverride,
                analyticsInformation, customMetadataOverride, drmLevel, completion
        )
    }

    @UiThread
    fun configure(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        playbackRequest: JasperPlaybackRequest,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        configure(
                lifecycleOwner, playerConfiguration, listOf(playbackRequest), brandConfigurationOverride,
                analyticsInformation, customMetadataOverride, drmLevel, completion
        )
    }

    @UiThread
    @Deprecated(
            message = "A new lifecycle pattern allowing to create a player without any content is now the de facto approach to create a player. Please use configure.",
            replaceWith = ReplaceWith("configure()"),
        level = DeprecationLevel.WARNING
    )
    @Throws(AlreadySetupException::class)
    fun setup(
        playbackRequests: List<JasperPlaybackRequest>,
        lifecycleOwner: LifecycleOwner,
        playerConfig: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        // check() never sees a false result here: the lambda throws AlreadySetupException itself,
        // so callers get that type rather than IllegalStateException. Reset to false only by
        // destroy().
        check(!alreadySetup) {
            throw AlreadySetupException()
        }
        // The flag is set before any asynchronous work starts, so a second setup or configure call
        // made while the player is still being created is rejected too.
        alreadySetup = true
        isDestroyed = false
        lifecycleOwnerWrapper = LifecycleOwnerWrapper(lifecycleOwner)

        // The observer is registered through launchOnMain rather than directly, so onResume can
        // only reach this view once that posted block has run.
        context.launchOnMain {
            lifecycleOwner.lifecycle.addObserver(this@BaseJasperPlayerView)
        }

        // True when any single request is offline, not all of them; one offline request puts the
        // whole player into offline mode.
        val isOfflineForOnlyOnePlaybackRequest = playbackRequests.any { it.isOffline }
        val korePlayerEntryPointDelegate = createKorePlayerEntryPointDelegate(
                lifecycleOwner, playerConfig, brandConfigurationOverride, analyticsInformation,
                customMetadataOverride, isOfflineForOnlyOnePlaybackRequest, drmLevel
        ) {
            // Runs only when the delegate invokes its completion, after the player exists; calling
            // setPlaybackRequests earlier would hit a null korePlayer and be dropped with a
            // warning.
            setPlaybackRequestsAndRun(playbackRequests, completion)
        }
        JasperKorePlayerEntryPoint.setUpPlayer(
                playerConfig, korePlayerEntryPointDelegate, brandConfigurationOverride, isOfflineForOnlyOnePlaybackRequest
        )
        // Stored only after setUpPlayer returns, so the delegate field is still null while
        // setUpPlayer itself runs.
        this.korePlayerEntryPointDelegate = korePlayerEntryPointDelegate
    }

    @UiThread
    fun configure(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        playbackRequests: List<JasperPlaybackRequest>,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel? = null,
        completion: (() -> Unit)? = null
    ) {
        // Same guard as setup: only one configure or setup per view until destroy() clears
        // alreadySetup.
        check(!alreadySetup) {
            throw AlreadySetupException()
        }
        alreadySetup = true
        isDestroyed = false
        lifecycleOwnerWrapper = LifecycleOwnerWrapper(lifecycleOwner)

        context.launchOnMain {
            lifecycleOwner.lifecycle.addObserver(this@BaseJasperPlayerView)
        }

        // True when any single request is offline; an empty list gives false, so a player
        // configured without content is always online.
        val isOfflineForOnlyOnePlaybackRequest = playbackRequests.any { it.isOffline }
        val korePlayerEntryPointDelegate = createKorePlayerEntryPointDelegate(
                lifecycleOwner, playerConfiguration, brandConfigurationOverride, analyticsInformation,
                customMetadataOverride, isOfflineForOnlyOnePlaybackRequest, drmLevel
        ) {
            // Unlike setup, an empty list is allowed here: the player is created with no content
            // and completion still runs.
            setPlaybackRequestsIfNotEmpty(playbackRequests, completion)
        }
        JasperKorePlayerEntryPoint.setUpPlayer(
                playerConfiguration, korePlayerEntryPointDelegate, brandConfigurationOverride, isOfflineForOnlyOnePlaybackRequest
        )
        this.korePlayerEntryPointDelegate = korePlayerEntryPointDelegate
    }

    @UiThread
    protected open suspend fun createPlayer(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        analyticsInformation: JasperHostApplicationAnalyticsInformation? = null,
        customMetadataOverride: JasperCustomMetadata? = null,
        drmLevel: JasperDrmLevel?,
        offline: Boolean = false,
        error: Throwable? = null,
        completion: (() -> Unit)?
    ) {
        // The override wins over the fetched brand configuration, and false is used when neither
        // sets the flag.
        val backArrowEnabled =
            brandConfigurationOverride.playerConfiguration?.backArrowEnabled ?: brandConfiguration.playerConfiguration?.backArrowEnabled ?: false
        // Called before the player exists, so the loading overlay can show the back arrow during
        // creation.
        configureLoadingOverlay(backArrowEnabled)
        // A brand configuration fetch failure does not abort creation; it is mapped to a
        // JasperPlayerError and passed to the player as its initialization error.
        val initializationError = error?.let { mapInitializationError(it) }

        // The DRM level is stored on the shared manager before the wrapper factory is built, so
        // the factory reads it through the manager.
        drmLevelManager.drmLevel = drmLevel
        val factory = AndroidPlayerWrapperFactory(this, drmLevelManager)
        val korePlayer = JasperKorePlayerFactory.createPlayer(
                factory, playerConfiguration, AndroidAnalyticsProvider(context), brandConfiguration,
                analyticsInformation, brandConfigurationOverride, offline, initializationError
        )

        // Offline players skip the live background, blackout and up next overlays.
        if (!offline) {
            configureLiveBackgroundOverlay(korePlayer)
            configureBlackoutOverlay(korePlayer)
            configureUpNextOverlay(korePlayer)
        }

        korePlayer.setCustomMetadataOverride(customMetadataOverride)
        // Assigned before the navigation delegate, state and size are set, because
        // updatePlayerViewSize and the overlays read korePlayer.
        this.korePlayer = korePlayer
        korePlayer.viewModelController.navigationDelegate = this
        korePlayer.setPlayerState(JasperPlayerState.CREATED)
        // The view may already have been laid out before the player existed, so its current size
        // is pushed once here; later changes come from onSizeChanged.
        updatePlayerViewSize()

        configureLoadingOverlay(korePlayer)
        configureErrorOverlay(korePlayer)
        configureDebugOverlay(korePlayer)
        configureControlsOverlay(korePlayer)
        // If the owner is already resumed, onResume will not fire again for this observer, so
        // presentation is signalled here instead.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            korePlayer.viewModelController.onPresented()
        }

        completion?.invoke()
    }

    private fun setPlaybackRequestsIfNotEmpty(
        playbackRequests: List<JasperPlaybackRequest>,
        completion: (() -> Unit)?
    ) {
        // Skips the LOADING_PLAYBACK_REQUEST state change when there is no content to load.
        if (playbackRequests.isNotEmpty()) {
            setPlaybackRequests(playbackRequests)
        }
        completion?.invoke()
    }

    protected abstract fun createKorePlayerEntryPointDelegate(
        lifecycleOwner: LifecycleOwner,
        playerConfiguration: JasperPlayerConfiguration,
        brandConfigurationOverride: JasperBrandConfiguration,
        analyticsInformation: JasperHostApplicationAnalyticsInformation?,
        customMetadataOverride: JasperCustomMetadata?,
        offline: Boolean,
        drmLevel: JasperDrmLevel?,
        completion: (() -> Unit)?
    ): JasperKorePlayerEntryPointDelegate

    private fun setPlaybackRequestsAndRun(
            playbackRequests: List<JasperPlaybackRequest>,
            completion: (() -> Unit)?
    ) {
        setPlaybackRequests(playbackRequests)
        completion?.invoke()
    }

    private fun updatePlayerViewSize() {
        // Width uses width while height uses measuredHeight; both are converted from pixels to dp.
        // Before layout both are 0.
        korePlayer?.setPlayerViewSize(
            JasperPlayerViewSize(
                    width.pxToDp,
                    measuredHeight.pxToDp
            )
        )
    }

    @UiThread
    override fun destroy() {
        // The ExoPlayer is detached from the view before the player is destroyed.
        getPlayerView().player = null
        korePlayer?.destroy()
        korePlayer = null
        errorListener = null
        isDestroyed = true
        // Clearing the flag lets the same view be set up or configured again after destroy.
        alreadySetup = false
    }

    private fun loadPauseAdView(pauseAdComponent: JasperPauseAdOverlayComponent, adData: JasperDisplayAdData) {
        // Only one pause ad view is kept: any previous one is removed from the overlay before a
        // new one is created.
        pauseAdView?.let {
            pauseAdOverlay.removeView(it)
            pauseAdView = null
        }
        pauseAdView = AdManagerAdView(context)
        pauseAdView?.setAdSize(AdSize(adData.adSize.width, adData.adSize.height))
        pauseAdView?.adUnitId = adData.adParameters.adUnit
        val extras = Bundle()
        // Passes the non personalized ads setting to the AdMob adapter under the "npa" key.
        extras.putString("npa", adData.dataPrivacySettings.nonPersonalizedAdsSettingToString)

        val adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)

        adData.publisherProvidedIdentifier?.let {
            adRequest.setPublisherProvidedId(it)
        }

        adData.adParameters.customParams?.forEach { (key, value) ->
            adRequest.addCustomTargeting(key, value)
        }

        pauseAdView?.loadAd(adRequest.build())

        // Marked as requested right after loadAd, before the listener is attached below.
        pauseAdComponent.setCurrentAdRequested(true)

        val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        params.endToEnd = pauseAdOverlay.id
        params.topToTop = pauseAdOverlay.id
        params.bottomToBottom = pauseAdOverlay.id
        params.marginEnd = pauseAdEndMargin
        pauseAdView?.layoutParams = params
        // The listener is set after loadAd; callbacks that arrive for this request are delivered
        // to it as long as it is attached before they fire.
        pauseAdView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                pauseAdComponent.onDisplayAdClick()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                pauseAdComponent.setCurrentAdLoadingState(JasperDisplayAdLoadingState.FAILURE)
                pauseAdComponent.setCurrentAdError(error.code.toString(), error.message)
                JasperLogger.instance.e(
                    "BaseJasperPlayerView",
                    "onAdFailedToLoad - Pause AdError code: ${error.code} message: ${error.message}"
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                pauseAdComponent.setCurrentAdLoadingState(JasperDisplayAdLoadingState.SUCCESS)
            }
        }
        pauseAdView?.let { pauseAdOverlay.addView(it) }
        // A new observer is added on every load, so each pause ad adds another subscription to
        // hidden; distinctUntilChanged only filters repeated values within one subscription.
        pauseAdComponent.viewModel.hidden.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            fadePauseAdOverlay(hidden)
        }

        // The ad has already been requested; this check only logs when MobileAds is not ready and
        // never cancels the request.
        try {
            val mobileAdsClassName = MobileAds::class.qualifiedName
            val adapterStatus = MobileAds.getInitializationStatus()?.adapterStatusMap?.get(mobileAdsClassName)
            if (adapterStatus?.initializationState != AdapterStatus.State.READY) {
                logPauseAdUnavailable()
            }
        } catch (e: java.lang.IllegalStateException) {
            logPauseAdUnavailable()
        }
    }

    private fun fadePauseAdOverlay(hidden: Boolean) {
        if (hidden) {
            // Fades to 0 and then sets the overlay to GONE so it stops taking touches; showing
            // fades back to full opacity.
            pauseAdOverlay.fade(overlayFadeDuration, 0.0f, endVisibility = View.GONE)
        } else {
            pauseAdOverlay.fade(overlayFadeDuration, 1.0f)
        }
    }

    private fun logPauseAdUnavailable() {
        JasperLogger.instance.e("BaseJasperPlayerView",
                "Tried to load a Paused ad but the MobileAds initialization has not been done or has failed. Be sure to call initializeMobileAds on ${JasperConfigurator::class.simpleName} when launching the app"
        )
    }

    /**
     * Every branch returns an error with retry disabled; only the type, the message and the logged
     * details differ.
     */
    private fun mapInitializationError(error: Throwable): JasperPlayerError {
        return when (error) {
            is HttpRequestTimeoutException -> {
                JasperLogger.instance.d(
                    "BaseJasperPlayerView",
                    "mapInitializationExceptionToJasperError: Timeout, ${error::class.simpleName} -- ${error.message}"
                )
                JasperPlayerError(
                    JasperPlayerErrorType.BRAND_CONFIGURATION_TIMEOUT,
                    null,
                    "Fetching the brand configuration resulted in a timeout",
                    error.stackTraceToString(),
                    canBeRetried = JasperPlayerError.CanBeRetried.DISABLED
                )
            }

            is SSLException -> {
                JasperLogger.instance.d(
                    "BaseJasperPlayerView",
                    "mapInitializationExceptionToJasperError SSL Exception, ${error.cause} -- ${error.message}"
                )
                JasperPlayerError(
                    JasperPlayerErrorType.BRAND_CONFIGURATION_SSL,
                    null,
                    "Fetching the brand configuration resulted in an SSL error",
                    error.stackTraceToString(),
                    canBeRetried = JasperPlayerError.CanBeRetried.DISABLED
                )
            }

            is SocketException -> {
                JasperLogger.instance.d(
                    "BaseJasperPlayerView",
                    "mapInitializationExceptionToJasperError Connection Interrupted, ${error.cause} -- ${error.message}"
                )
                JasperPlayerError(
                    JasperPlayerErrorType.BRAND_CONFIGURATION_CONNECTION_INTERRUPTED,
                    null,
                    "Fetching the brand configuration resulted in a connection interrupted error",
                    error.stackTraceToString(),
                    canBeRetried = JasperPlayerError.CanBeRetried.DISABLED
                )
            }

            else -> {
                JasperLogger.instance.d(
                    "BaseJasperPlayerView",
                    "mapInitializationExceptionToJasperError unknown, ${error::class.simpleName} -- ${error.message}"
                )
                JasperPlayerError(
                    JasperPlayerErrorType.BRAND_CONFIGURATION_UNKNOWN,
                    null,
                    "Fetching the brand configuration resulted in an unknown network error",
                    error.stackTraceToString(),
                    canBeRetried = JasperPlayerError.CanBeRetried.DISABLED
                )
            }
        }
    }

    protected abstract fun configureLoadingOverlay(backArrowEnabled: Boolean)
    protected abstract fun configureErrorOverlay(player: JasperKorePlayer)
    protected abstract fun configureDebugOverlay(player: JasperKorePlayer)
    protected abstract fun configureEndScreen(player: JasperKorePlayer)
    protected abstract fun configureLiveBackgroundOverlay(player: JasperKorePlayer)
    protected abstract fun configureBlackoutOverlay(player: JasperKorePlayer)
    protected abstract fun configureControlsOverlay(player: JasperKorePlayer)
    protected abstract fun configureWatchNextOverlay(player: JasperKorePlayer)
    protected abstract fun configureUpNextOverlay(player: JasperKorePlayer)
    protected abstract fun configureAccessibilityOverlay(player: JasperKorePlayer)
    protected abstract fun configureSkipBreaks(player: JasperKorePlayer)
    protected abstract fun configureLoadingOverlay(player: JasperKorePlayer)

    protected open fun configureKorePlayer() {
        korePlayer?.let {
            configureEndScreen(it)
            configureWatchNextOverlay(it)
            configureAccessibilityOverlay(it)
            configureSkipBreaks(it)
        }
    }

    /**
     * Applies the current captions style to the player's subtitle view.
     */
    @CallSuper
    @OptIn(UnstableApi::class)
    protected open fun configureSubtitleView() {
        // Nothing is styled when the PlayerView has no subtitle view.
        getPlayerView().subtitleView?.let { subtitleView ->
            val subtitleBackground = if (currentCaptionsStyle != null &&
                currentCaptionsStyle?.style != JasperTvCaptionsStyle.BOX
            ) {
                Color.TRANSPARENT
            } else {
                try {
                    resources.getColor(R.color.colorBlack_60_percent, null)
                } catch (throwable: Throwable) {
                    JasperLogger.instance.e("BaseJasperPlayerView", "Was not able to getColor for subtitle background")
                    // 153 of 255 alpha is about 60 percent, the same opacity as the colour
                    // resource name.
                    Color.argb(153, 0, 0, 0)
                }
            }
            val subtitleEdgeType = when (currentCaptionsStyle?.style) {
                JasperTvCaptionsStyle.SHADOW -> CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW
                JasperTvCaptionsStyle.OUTLINE -> CaptionStyleCompat.EDGE_TYPE_OUTLINE
                else -> CaptionStyleCompat.EDGE_TYPE_NONE
            }
            val subtitleEdgeColor = when (currentCaptionsStyle?.style) {
                JasperTvCaptionsStyle.SHADOW -> Color.BLACK
                JasperTvCaptionsStyle.OUTLINE -> Color.BLACK
                else -> Color.TRANSPARENT
            }
            // Falls back to the system sans serif if the bundled font cannot be loaded.
            val subtitleTypeface = try {
                    resources.getFont(R.font.open_sans_bold)
            } catch (throwable: Throwable) {
                JasperLogger.instance.e("BaseJasperPlayerView", "Was not able to getFont for subtitle")
                Typeface.SANS_SERIF
            }

            subtitleView.setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    subtitleBackground,
                    Color.TRANSPARENT,
                    subtitleEdgeType,
                    subtitleEdgeColor,
                    subtitleTypeface
                )
            )
            // Embedded styles and font sizes are ignored so that the styling above always wins
            // over the stream's own.
            subtitleView.setApplyEmbeddedStyles(false)
            subtitleView.setApplyEmbeddedFontSizes(false)
        }
    }

    /**
     * Returns false when no error listener is set, meaning the error was not handled.
     */
    override fun handleError(error: JasperPlayerError): Boolean = errorListener?.handleError(error) ?: false

    override fun handleNavigationToSignIn() {
        playerEventListeners.forEach { it.handleNavigationToSignIn() }
    }

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {
        playerEventListeners.forEach { it.handleNavigationToSignInForUpNext(context) }
    }

    override fun handleNavigationToSubscription(contentId: String) {
        playerEventListeners.forEach { it.handleNavigationToSubscription(contentId) }
    }

    override fun navigateToWifiOnlySetting() {
        playerEventListeners.forEach { it.handleNavigationToWifiOnlySetting() }
    }

    override fun navigateBack() {
        playerEventListeners.forEach { it.navigateBack() }
    }

    override fun onControlsOverlayVisibilityChanged(isVisible: Boolean) {
        playerEventListeners.forEach { it.onControlsOverlayVisibilityChanged(isVisible) }
    }

    override fun toggleFullscreen() {
        playerEventListeners.forEach { it.toggleFullscreen() }
    }

    override fun onPlayerPositionChanged(positionInSeconds: Int) {
        playerEventListeners.forEach { it.onPlayerPositionChanged(positionInSeconds) }
    }

    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
        playerEventListeners.forEach { it.onPlayerItemChanged(contentMetadata) }
    }

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        JasperLogger.instance.d("BaseJasperPlayerView", "EFFECTIVE_PLAYER_STATE: new state = $state")
        playerEventListeners.forEach { it.onPlayerStateChanged(state) }
    }

    override fun onPlayerPlaybackSessionEnded() {
        playerEventListeners.forEach { it.onPlayerPlaybackSessionEnded() }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        korePlayer?.viewModelController?.onPresented()
    }

    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        playerEventListeners.forEach { it.onUserInteraction(userInteraction) }
    }

    override fun openMultiplex() {
        playerEventListeners.forEach { it.openMultiplex() }
    }

    override fun onAdEvent(event: JasperAdEvent) {
        playerEventListeners.forEach { it.onAdEvent(event) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Screen size is stored globally each time any player view attaches; the last one attached
        // wins.
        JasperConfiguration.deviceScreenSize.value = DisplayUtils.getDisplayRect(context).let { displayRect ->
            JasperDeviceScreenSize(displayRect.width(), displayRect.height())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching tears the player down completely; reattaching needs a new configure call.
        destroy()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updatePlayerViewSize()
    }

    override fun openClosedCaptionsStylingModal() {
        // Default is empty
    }

    override fun closeClosedCaptionsStylingModal(onAnimationEnd: (() -> Unit)?) {
        // Default is empty
    }

    override fun prepareBannerAd(adData: JasperDisplayAdData) {
        // Default is empty
    }

    override fun preparePauseAd(adData: JasperDisplayAdData) {
        // Does nothing before the player is created or after destroy.
        val player = korePlayer ?: return
        // Ad view creation must run on the main thread because it creates and adds views.
        context.launchOnMain {
            loadPauseAdView(player.viewModelController.viewModel.pauseAdOverlayComponent, adData)
        }
    }

    override fun closePauseAd() {
        // Default is empty
    }

    override fun closeBannerAd(onAnimationEnd: (() -> Unit)?) {
        // Default is empty
    }

    override fun setOverlaysAndControlsDisabled(disabled: Boolean) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setOverlaysAndControlsDisabled")
        korePlayer?.setOverlaysAndControlsDisabled(disabled)
    }

    fun setAvailableAudioTracks(audioTracks: Array<JasperAudioTrack>?) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setAvailableAudioTracks")
        korePlayer?.setAvailableAudioTracks(audioTracks)
    }

    fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest, drmLevel: JasperDrmLevel?) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setPlaybackRequest")
        // The player state is set before the DRM level changes so listeners see loading right
        // away.
        korePlayer?.setPlayerState(JasperPlayerState.LOADING_PLAYBACK_REQUEST)
        drmLevelManager.drmLevel = drmLevel
        setPlaybackRequest(playbackRequest)
    }

    override fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setPlaybackRequest")
        korePlayer?.setPlaybackRequest(playbackRequest, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EXTERNAL))
    }

    override fun setPlaybackRequests(playbackRequests: List<JasperPlaybackRequest>) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setPlaybackRequests")
        korePlayer?.setPlayerState(JasperPlayerState.LOADING_PLAYBACK_REQUEST)
        korePlayer?.setPlaybackRequests(playbackRequests, JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.EXTERNAL))
    }

    override fun play() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("play")
        korePlayer?.play()
    }

    override fun pause() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("pause")
        korePlayer?.pause()
    }

    override fun togglePlayPause() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("togglePlayPause")
        korePlayer?.togglePlayPause()
    }

    override fun skipForward() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("skipForward")
        korePlayer?.skipForward()
    }

    override fun skipBackward() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("skipBackward")
        korePlayer?.skipBackward()
    }

    override fun setClosedCaptionsActive(active: Boolean) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setClosedCaptionsActive")
        korePlayer?.setTextTrackActive(active)
    }

    override fun seekToLive() {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("seekToLive")
        korePlayer?.seekToLive()
    }

    override fun showOrHideAdOverlay() {
        korePlayer?.let {
            // When the ad overlay is hidden, a tap counts as a player interaction that shows it;
            // otherwise it counts as an overlay interaction.
            if (playerAdOverlay.visibility == View.GONE) {
                it.viewModelController.viewModel.controlOverlayComponent.onPlayerInteraction()
            } else {
                it.viewModelController.viewModel.controlOverlayComponent.onOverlayInteraction()
            }
        }
    }

    override fun seekTo(timestampInMilliseconds: Int) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("seekTo")
        korePlayer?.seekTo(timestampInMilliseconds.toLong()) {}
    }

    override fun setVolume(volume: Int) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setVolume")
        korePlayer?.setVolume(volume)
    }

    override fun setMute(isMuted: Boolean) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setMute")
        korePlayer?.setMute(isMuted)
    }

    fun setCustomMetadataOverride(customMetadataOverride: JasperCustomMetadata?) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setCustomMetadataOverride")
        korePlayer?.setCustomMetadataOverride(customMetadataOverride)
    }

    fun setAdZoneOverride(adZoneOverride: JasperAdZoneConfiguration?) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setAdZoneOverride")
        korePlayer?.setAdZoneOverride(adZoneOverride)
    }

    fun setVideoQuality(videoQuality: JasperVideoQuality?) {
        warnOnInternalVideoPlayerUnavailableForPublicAPI("setVideoQuality")
        korePlayer?.setQualityLevelFromVideoQuality(videoQuality)
    }

    override fun setPlayer(player: ExoPlayer?) {
        getPlayerView().player = player
        // A null player just detaches the view; the overlay and subtitle setup is skipped.
        if (player == null) {
            // No player to configure
            return
        }

        // The remaining overlays and the subtitle style are applied each time a new ExoPlayer is
        // attached, not once at creation.
        configureKorePlayer()
        configureSubtitleView()
    }

    protected fun warnOnInternalVideoPlayerUnavailableForPublicAPI(methodName: String) {
        // Only logs a warning; the calling method still does nothing through its null-safe
        // korePlayer call.
        if (korePlayer == null) {
            JasperLogger.instance.w(
                "BaseJasperPlayerView",
                "Called $methodName on public API but video player is either not created, destroyed or in preview player (autoPlay=false)."
            )
        }
    }

    class AlreadySetupException: Exception("Player has already been setup. Use setPlaybackRequest to change the content")

    companion object
}
