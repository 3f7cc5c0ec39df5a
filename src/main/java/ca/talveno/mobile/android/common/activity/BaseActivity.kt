package ca.talveno.mobile.android.common.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.MenuItem
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders
import ca.talveno.mobile.android.audio.AudioService
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.AuthenticationFlowAware
import ca.talveno.mobile.android.common.UserLocationPermissionAware
import ca.talveno.mobile.android.common.ViewModelFactory
import ca.talveno.mobile.android.common.showDialog
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utility.ViewUtils
import ca.talveno.mobile.android.common.utils.navigateToApplicationDetailsSettings
import ca.talveno.mobile.android.common.utils.relaunchIfConfigurationIsMissing
import ca.talveno.mobile.android.location.AndroidLocationService
import com.evtara.media.sdk.extensions.isLightColor
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.LegacyNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.evtara.media.um.common.AuthenticationResultContract
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.properties.Color
import dagger.android.support.DaggerAppCompatActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Base class for all Activities in this Application
 */
abstract class BaseActivity : DaggerAppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    LegacyNavigationDelegate,
    AuthenticationFlowAware,
    UserLocationPermissionAware {

    companion object {

        const val BUNDLE_KEY_INSTANCE_STATE_FORCE_NIGHT_MODE = "InstanceState.ForceNightMode"
        const val BUNDLE_KEY_INSTANCE_STATE_PARENT_ANALYTICS_CONTEXT = "InstanceState.ParentAnalyticsContext"
        const val BUNDLE_KEY_PAPI_COLLECTION_ID = "BUNDLE_KEY_PAPI_COLLECTION_ID"

    }

    /**
     * Wraps the base context with the application locale (see
     * [wrapWithLocale])
     */
    override fun attachBaseContext(base: Context) = super.attachBaseContext(wrapWithLocale(base))

    // region *** Properties ***
    protected val TAG = LogHelper.makeLogTag(this)

    lateinit var legacyViewModelController: LegacyViewModelController
        private set

    @Inject
    lateinit var analyticsUseCase: AnalyticsUseCase

    @Inject
    lateinit var analyticsProviders: AndroidAnalyticsProviders

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    // endregion

    // region *** Members ***
    private lateinit var mediaBrowserCompat: MediaBrowserCompat
    private var mediaMetadata: MediaMetadataCompat? = null
    private var playbackState: PlaybackStateCompat? = null

    private var actionToolbar: Toolbar? = null
    private var adTag: String? = null
    private var mediaController: MediaControllerCompat? = null
    var parentAnalyticsContext: AnalyticsContext? = null
        private set
    private var pendingAudioExtras: Bundle? = null
    private var pendingAudioUrl: String? = null

    // endregion

    // region *** UserLocationPermissionAware implementation ***
    val androidLocationService by lazy { resolveLocationService() }

    /**
     * Both launchers are registered at construction because registerForActivityResult must run
     * before the activity is STARTED; registering later throws IllegalStateException.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Runs whatever the user answered, so the view model is told the flow closed even on
            // denial, and location updates are requested regardless of the grant.
            legacyViewModelController.userLocationPermissionRequestFlowClosed()
            androidLocationService.requestLocationUpdates()
        }

    /**
     * Returns the [AndroidLocationService] provided by the application's service locator.
     */
    private fun resolveLocationService(): AndroidLocationService {
        val serviceLocator = app.serviceLocator
        return serviceLocator.sportsLocationService as AndroidLocationService
    }

    override fun getLatestUserLocation() {
        // the result is ignored
        androidLocationService.getUserCurrentLocationResult { }
    }

    override val userLocationPermissionRequestLauncher: ActivityResultLauncher<Array<String>>
        get() = permissionLauncher

    // endregion

    // region *** AuthenticationFlowAware implementation ***
    private val authenticationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(AuthenticationResultContract()) {
            // Called for every outcome of the authentication flow, including cancellation, so the
            // view model always learns that the flow ended.
            legacyViewModelController.authenticationFlowClosed()
        }

    override val authenticationFlowResultLauncher: ActivityResultLauncher<Intent>
        get() = authenticationLauncher

    // endregion

    // region *** LegacyNavigationDelegate implementation ***
    override fun goToAppSettings() {
        NavigationUtils.navigateToSettings(this, parentAnalyticsContext)
    }

    override fun goToSystemNotificationsSettings() {
        // The string is passed to navigateToApplicationDetailsSettings to select the notification
        // settings screen.
        navigateToApplicationDetailsSettings("notification_settings")
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        val launchVideoSource = VideoUtils.getLaunchVideoSource(this)
        VideoUtils.handleNextPlaybackScreenAuthenticationError(launchVideoSource, nextPlaybackScreen)
    }

    override fun navigateBack() {
        finish()
    }

    override fun showDialog(serializedData: String) {
        val modelController = AndroidViewModelProviderFactory.get(
            app.serviceLocator.viewModelControllerFactory,
            this,
            serializedData,
            DialogViewModelController::class.java
        )
        this.showDialog(modelController, legacyViewModelController)
    }

    override fun showMessage(message: String) {
        // The snackbar is attached to the root content view, so this works whatever layout the
        // subclass sets.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun vibrate() {
        // The duration is 10 ms; the conversion from milliseconds to milliseconds leaves the value
        // unchanged.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(10))
    }
    // endregion

    // region *** Media handling ***
    fun playAudio(streamingUrl: String, extras: Bundle) {
        val transportControls = getTransportControls()
        // Requests with no transport controls yet, or an empty URL, are cached as the single
        // pending request; a newer request replaces an older one.
        if (transportControls != null && streamingUrl.isNotEmpty()) {
            transportControls.playFromMediaId(streamingUrl, extras)
            pendingAudioUrl = null
            pendingAudioExtras = null
        } else {
            LogHelper.LOGE(TAG, "Caching play audio request for $streamingUrl")
            pendingAudioUrl = streamingUrl
            pendingAudioExtras = extras
        }
    }

    fun stopAudioPlayback() {
        getTransportControls()?.stop()
    }

    /**
     * Returns True if the state was toggled
     */
    fun toggleAudioPlaybackState(): Boolean {
        val currentPlaybackState = playbackState
        val transportControls = getTransportControls()
        // Returns false when the state is unknown or the controller is missing, and for any state
        // other than paused, buffering or playing (for example stopped or error).
        return if (currentPlaybackState != null && transportControls != null) {
            when (currentPlaybackState.state) {
                PlaybackStateCompat.STATE_PAUSED -> {
                    transportControls.play()
                    true
                }
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PLAYING -> {
                    transportControls.pause()
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    fun toggleAudio(contentId: String, audioUrl: String, bundleExtra: Bundle) {
        val currentMediaMetadata = lastMediaMetadata
        val currentMediaItemId = currentMediaMetadata?.description?.mediaId
        // Without a connected controller the call is dropped entirely rather than cached, unlike
        // playAudio.
        if (getTransportControls() != null) {
            // Media ids are compared ignoring case. When the same item is loaded but its state is
            // neither paused, buffering nor playing, toggling fails and the item is restarted
            // instead.
            if (!TextUtils.isEmpty(currentMediaItemId) && contentId.equals(currentMediaItemId, true)) {
                // Same story
                if (!toggleAudioPlaybackState()) {
                    // The state wasn't toggled
                    playAudio(audioUrl, bundleExtra)
                }
            } else {
                // Not the same story
                playAudio(audioUrl, bundleExtra)
            }
        }
    }

    fun addMediaListener(listener: MediaListener) {
        mediaListeners.add(listener)
        // The new listener immediately receives the current cached state, which may be null before
        // the media browser connects.
        listener.onMediaListenerAttached(playbackState, mediaMetadata)
    }

    fun unregisterMediaListener(mediaListener: MediaListener) {
        mediaListeners.remove(mediaListener)
    }

    val mediaControllerCompat: MediaControllerCompat? get() = mediaController

    val lastMediaMetadata: MediaMetadataCompat? get() = mediaMetadata

    private fun getTransportControls() = mediaController?.transportControls
    private val mediaListeners = mutableListOf<MediaListener>()
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            super.onConnected()
            try {
                // The session token only exists once the browser is connected, so the controller
                // is built here. If construction throws, mediaController stays null and the block
                // below is skipped.
                mediaController = MediaControllerCompat(this@BaseActivity, mediaBrowserCompat.sessionToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Listeners that attached before the connection got null state from addMediaListener;
            // they are replayed here only when both metadata and playback state are non-null.
            mediaControllerCompat?.let { mediaController ->
                mediaController.registerCallback(controllerCallback)
                mediaMetadata = mediaController.metadata
                playbackState = mediaController.playbackState

                // Notify any clients of the current state immediately
                lastMediaMetadata?.let { metadata ->
                    playbackState?.let { playbackState ->
                        for (listener in mediaListeners) {
                            listener.onMediaListenerAttached(playbackState, metadata)
                        }
                    }
                }

                // If any play audio requests were made during initialization,
                // send them now.
                pendingAudioUrl?.let { url ->
                    pendingAudioExtras?.let { extras ->
                        playAudio(url, extras)
                    }
                }
            }
        }
    }

    private val controllerCallback = object : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat) {
            LogHelper.LOGI(TAG, "onMetadataChanged called with [metadata: $metadata]")
            super.onMetadataChanged(metadata)
            mediaMetadata = metadata

            for (listener in mediaListeners) {
                listener.onMetadataChanged(metadata)
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            LogHelper.LOGI(TAG, "onPlaybackStateChanged called with [state: $state]")
            super.onPlaybackStateChanged(state)
            playbackState = state

            for (listener in mediaListeners) {
                listener.onPlaybackStateChanged(state)
            }
        }
    }

    // endregion

    // region *** Navigation ***
    fun openAppStore() {
        val deepLinkUrl = applicationContext.getString(R.string.google_play_store_deeplink_url, applicationContext.packageName)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl)))
        } catch (e: ActivityNotFoundException) {
            LogHelper.LOGE(TAG, "Failed to deep-link to the Google Play Store with url [$deepLinkUrl]", e)
        }
    }
    // endregion

    // region *** BaseActivity LifeCycle handling ***
    override fun onCreate(savedInstanceState: Bundle?) {
        // force night mode when requested by the launching intent
        if (intent.getBooleanExtra(BUNDLE_KEY_INSTANCE_STATE_FORCE_NIGHT_MODE, false)) {
            // The night-mode override is applied before super.onCreate so the delegate builds the
            // first configuration already dark, which avoids recreating the activity right after
            // it starts.
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        }

        super.onCreate(savedInstanceState)

        legacyViewModelController = AndroidViewModelProviderFactory.get(
            app.serviceLocator.viewModelControllerFactory,
            this,
            null,
            LegacyViewModelController::class.java
        )

        if (intent.hasExtra(BUNDLE_KEY_INSTANCE_STATE_PARENT_ANALYTICS_CONTEXT)) {
            // From API 33 the typed getSerializableExtra is used; older versions use the untyped
            // call with a safe cast, so a wrong type yields null.
            parentAnalyticsContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(BUNDLE_KEY_INSTANCE_STATE_PARENT_ANALYTICS_CONTEXT, AnalyticsContext::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(BUNDLE_KEY_INSTANCE_STATE_PARENT_ANALYTICS_CONTEXT) as? AnalyticsContext
            }
        }

        setNavigationDelegate()
        setRequestedOrientationIfNecessary()

        // Initialize the analytics providers
        analyticsProviders.onActivityCreate(this)

        // The browser uses the application context so the connection does not hold the activity
        // context; the callbacks still reach this activity until onDestroy disconnects.
        mediaBrowserCompat = MediaBrowserCompat(applicationContext, ComponentName(applicationContext, AudioService::class.java), connectionCallback, intent.extras)
        mediaBrowserCompat.connect()

        // Subclasses get the insets first through onApplyWindowInsets, then the decor view applies
        // them as it would by default, and its result is returned.
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            onApplyWindowInsets(insets)
            view.onApplyWindowInsets(insets)
        }

        // onReady runs only on a fresh creation, not when the activity is restored from saved
        // state.
        if (savedInstanceState == null) {
            onReady()
        }
    }

    @CallSuper
    protected open fun onContentViewSet() {
        // The toolbar is optional; without an R.id.toolbar view no action bar is set and no colors
        // are applied.
        actionToolbar = findViewById(R.id.toolbar)
        actionToolbar?.let {
            setSupportActionBar(it)
            applyToolbarColor(defaultToolbarColor)
        }
    }

    override fun onDestroy() {
        // The delegate is cleared before teardown so the view model does not navigate through a
        // destroyed activity.
        legacyViewModelController.navigationDelegate = null
        super.onDestroy()
        // The callback was registered on the mediaController field created in onConnected.
        mediaController?.unregisterCallback(controllerCallback)
        mediaBrowserCompat.disconnect()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        LogHelper.LOGE(TAG, "onMenuItemSelected [item: $item]")
        return false
    }

    override fun onPause() {
        // onHidden runs before super.onPause and onVisible after super.onResume, so the view model
        // sees the activity only between those two points.
        onHidden()
        analyticsProviders.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        // The tag holds the log tag of the resumed activity, so crash reports show which screen
        // was in front.
        FirebaseCrashlytics.getInstance().setCustomKey("activity", TAG)

        super.onResume()
        onActivityResumedAnalytics()

        // May relaunch the app when configuration is missing; onVisible still runs afterwards in
        // this method.
        if (shouldRelaunchOnMissingConfiguration()) {
            relaunchIfConfigurationIsMissing(this)
        }

        onVisible()
    }

    override fun onStop() {
        super.onStop()
        analyticsProviders.onActivityStopped(this)
    }

    protected open fun onActivityResumedAnalytics() {
        analyticsProviders.onActivityResumed(this)
    }

    protected open fun onApplyWindowInsets(insets: WindowInsets) {

    }

    protected open fun onHidden() {
        legacyViewModelController.onHidden()
    }

    protected open fun onReady() {
        legacyViewModelController.onReady()
    }

    protected open fun onVisible() {
        legacyViewModelController.onVisible()
    }

    protected open fun setNavigationDelegate() {
        legacyViewModelController.navigationDelegate = this
    }

    /**
     *  Set to true if this Activity should require [relaunchIfConfigurationIsMissing]
     *  In most cases SHOULD be true for all Activities.
     */
    protected open fun shouldRelaunchOnMissingConfiguration(): Boolean {
        return true
    }

    // endregion

    private fun resolveTargetLocale(baseContext: Context): Locale =
        Locale.forLanguageTag(baseContext.getString(R.string.target_locale_code))

    /**
     * The configuration is copied so the base context's resources are left unchanged; only the
     * copy gets the target locale.
     */
    private fun Context.createLocalizedContext(targetLocale: Locale): Context {
        // use a configuration context for the target locale
        val config = Configuration(resources.configuration)
        config.setLocale(targetLocale)
        return createConfigurationContext(config)
    }

    /**
     * Sets the process-wide default locale as a side effect, so every activity attached this way
     * overrides it with target_locale_code from the base context resources.
     */
    private fun wrapWithLocale(baseContext: Context): Context {
        val targetLocale = resolveTargetLocale(baseContext)
        //changing the Locale of this context
        //should change any subsequent text rendering
        Locale.setDefault(targetLocale)
        return baseContext.createLocalizedContext(targetLocale)
    }

    // #endregion

    // region *** Layout ***
    protected open fun setLayoutOrientation(): Boolean = true

    protected fun setRequestedOrientationIfNecessary() {
        // Subclasses return false from setLayoutOrientation to keep the orientation declared in
        // the manifest.
        if (setLayoutOrientation()) {
            requestedOrientation = getLayoutOrientation()
        }
    }

    private fun applyToolbarColor(@ColorInt color: Int) {
        actionToolbar?.run {
            setBackgroundColor(color)
            // The status bar is darkened from the toolbar color by adaptiveStatusBarColorFactor,
            // 0.6 unless overridden.
            setStatusBarColor(
                ViewUtils.getDarkenedColor(
                    color,
                    adaptiveStatusBarColorFactor
                )
            )
        }
    }

    /**
     * Sets the color of the window's status bar.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        window?.statusBarColor = color
    }

    @get:ColorInt
    open val defaultStatusBarColor: Int by lazy { resolveDefaultStatusBarColor() }

    @get:ColorInt
    open val defaultNavigationBarColor: Int by lazy { resolveDefaultNavigationBarColor() }

    open val adaptiveStatusBarColorFactor: Float = 0.6f

    protected val defaultIsLightStatusBar: Boolean by lazy { resolveIsLightStatusBar() }

    private fun resolveDefaultNavigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.primaryNavBarColor)
    }

    private fun resolveIsLightStatusBar(): Boolean {
        val value = defaultStatusBarColor
        // The arguments are passed as red, blue, green, which swaps green and blue relative to the
        // names of the accessors used.
        return Color(
            android.graphics.Color.red(value),
            android.graphics.Color.blue(value),
            android.graphics.Color.green(value),
            255f
        ).isLightColor
    }

    private fun resolveDefaultStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.primaryNavBarColor)
    }

    private fun resolveDefaultToolbarColor(): Int {
        return ContextCompat.getColor(this, R.color.primaryNavBarColor)
    }

    @get:ColorInt
    val defaultToolbarColor: Int by lazy { resolveDefaultToolbarColor() }

    protected val toolbar: Toolbar? get() = actionToolbar

    /**
     * This method should return one of the *_ORIENTATION constants defined in [ActivityInfo].
     * @see [ActivityInfo]
     * @return int The requested screen orientation.
     */
    open fun getLayoutOrientation(): Int = if (AppSettings.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_FULL_USER else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    // #endregion

    // region *** Ads ***
    open fun getSectionAdTag(): String? = adTag
    // #endregion

    // returns the application class for this project
    val app get():App = application as App

    protected fun setupLegacyToolbar(){
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        actionToolbar?.let {
            // The tint is applied only when the toolbar already has a navigation icon;
            // setDisplayHomeAsUpEnabled above should run first so that icon exists.
            it.navigationIcon?.setColorFilter(
                ContextCompat.getColor(this, R.color.tertiaryImageTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

    }
}
