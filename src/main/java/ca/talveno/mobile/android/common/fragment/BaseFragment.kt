package ca.talveno.mobile.android.common.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.AuthenticationFlowAware
import ca.talveno.mobile.android.common.UserLocationPermissionAware
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.showDialog
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.appCompatActivity
import ca.talveno.mobile.android.common.utils.getExtraSerializedData
import ca.talveno.mobile.android.common.utils.navigateToApplicationDetailsSettings
import ca.talveno.mobile.android.common.utils.requireBaseActivity
import ca.talveno.mobile.android.common.utils.withNightModeThemeWrapper
import ca.talveno.mobile.android.extensions.configureViewModel
import ca.talveno.mobile.android.location.AndroidLocationService
import co.touchlab.kermit.Logger
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.factories.ServiceLocator
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayViewModelController
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.BaseSharedViewModelController
import com.evtara.media.sdk.viewmodel.common.LegacyNavigationDelegate
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.um.common.AuthenticationResultContract
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import dagger.android.support.DaggerAppCompatDialogFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * BaseFragment that all other fragments should inherit from. You can set common fragment settings here
 */
abstract class BaseFragment : DaggerAppCompatDialogFragment(), LegacyNavigationDelegate, BaseNavigationDelegate,
    AuthenticationFlowAware, UserLocationPermissionAware {
    @Inject
    lateinit var analyticsUseCase: AnalyticsUseCase

    @Inject
    lateinit var serviceLocator: ServiceLocator

    @Inject
    lateinit var app: App

    lateinit var legacyViewModelController: LegacyViewModelController
        private set

    protected open val baseViewModelController: BaseSharedViewModelController<*>? = null

    protected open val vmdViewModelController: VMDViewModelController<*, *>? = null

    private val logger = Logger.withClass(BaseFragment::class)

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * both launchers are property initializers and not set up in onCreate.
     */
    private val userLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Pass the result to view model
            baseViewModelController.let {
                // Only AutoPlayViewModelController is told about the permission result. Any other
                // controller type, or null, matches no branch and is skipped.
                when (it) {
                    is AutoPlayViewModelController<*, *> -> {
                        it.userLocationPermissionRequestFlowClosed()
                    }
                }
            }

            // The legacy controller is told the permission flow closed whatever the user granted
            // or denied, and location updates are then requested in every case.
            legacyViewModelController.userLocationPermissionRequestFlowClosed()

            // Request Location Update
            androidLocationService.requestLocationUpdates()
        }

    private val authenticationFlowLauncher = registerForActivityResult(AuthenticationResultContract()) {
        // Both optional controllers are checked, because a subclass may supply either the legacy
        // auto-play controller or the VMD one. The legacy controller is notified last, and always.
        baseViewModelController.let {
            when (it) {
                is AutoPlayViewModelController<*, *> -> {
                    it.authenticationFlowClosed()
                }
            }
        }

        vmdViewModelController.let {
            when (it) {
                is AutoPlayVMDViewModelController -> {
                    it.authenticationFlowClosed()
                }
            }
        }

        legacyViewModelController.authenticationFlowClosed()
    }

    override val authenticationFlowResultLauncher: ActivityResultLauncher<Intent> get() = authenticationFlowLauncher
    override val userLocationPermissionRequestLauncher: ActivityResultLauncher<Array<String>>
        get() = userLocationPermissionLauncher

    /**
     * Subclasses MUST return their native analytics context
     */
    abstract val analyticsContext: AnalyticsContext?

    /**
     * classTag to be used in logging
     */
    abstract val classTag: String

    private var sectionAdTagValue: String? = null

    /**
     * Optional method to know the section's ad tag
     */
    open val sectionAdTag: String? get() {
        // The tag is read from arguments at most once while it is non-null. A null result, or
        // missing arguments, leads to a new lookup on the next call.
        if (sectionAdTagValue == null && arguments != null) {
            sectionAdTagValue = requireArguments().getString(BUNDLE_KEY_INSTANCE_AD_SECTION_TAG)
        }
        return sectionAdTagValue
    }

    /**
     * Returns the section ad tag of the hosting BaseActivity, if any
     */
    protected fun getParentSectionAdTag(): String? {
        return (activity as? BaseActivity)?.getSectionAdTag()
    }

    /**
     * Optional method to know the fragment's ad tag
     * Override this to provide fragment-specific ad tags
     */
    open val adTag: String? get() {
        return null
    }

    /**
     * Optional method used if a fragment should force night mode
     */
    protected open fun forceNightMode(): Boolean {
        // With no arguments, or no flag set, this is false and the normal theme is used.
        return arguments?.getBoolean(BUNDLE_KEY_INSTANCE_STATE_FORCE_NIGHT_MODE, false) ?: false
    }

    private var selected: Boolean = false
    /**
     * The location service is resolved lazily because the injected app is only available after
     * Dagger injection. Reading it earlier would hit an uninitialized lateinit.
     */
    private val androidLocationServiceLazy: Lazy<AndroidLocationService> = lazy {
        app.serviceLocator.sportsLocationService as AndroidLocationService
    }
    protected val androidLocationService: AndroidLocationService
        get() {
            return androidLocationServiceLazy.value
        }

    /**
     * Marks the fragment as having been selected
     */
    open fun onSelected() {
        selected = true
    }

    protected fun hasBeenSelected(): Boolean {
        return selected
    }

    open fun hasBackStack(): Boolean {
        var hasBackStack = false
        // childFragmentManager throws IllegalStateException when the fragment is not attached. In
        // that case this reports no back stack instead of crashing.
        try {
            hasBackStack = childFragmentManager.backStackEntryCount > 0
        } catch (e: IllegalStateException) {
            // Fragment of the fragment manager is not added or has been destroyed
            LogHelper.LOGE(classTag, "Failed to determine if fragment has backstack", e)
        }

        return hasBackStack
    }

    private var parentAnalyticsContextValue: BmAnalyticsContext? = null

    // Only a non-null result is cached; a missing context is looked up again on the next access
    val parentAnalyticsContext: BmAnalyticsContext?
        get() {
            if (parentAnalyticsContextValue == null) {
                var bmAnalyticsContext: BmAnalyticsContext? = null
                arguments?.let { args ->
                    try {
                        // Use platform-specific deserialization
                        bmAnalyticsContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Android 13+ (API 33+)
                            args.getSerializable(
                                BUNDLE_KEY_ANALYTICS_PARENT_CONTEXT,
                                BmAnalyticsContext::class.java
                            )
                        } else {
                            // Android 12 and below
                            @Suppress("DEPRECATION")
                            val serializable = args.getSerializable(BUNDLE_KEY_ANALYTICS_PARENT_CONTEXT)
                            serializable as? BmAnalyticsContext
                        }
                    } catch (e: Exception) {
                        // A failed deserialization is logged and treated as a missing context
                        // rather than thrown.
                        logger.e(tag = "BaseFragment",
                            throwable = e) { "Failed to deserialize AnalyticsContext from arguments" }
                    }
                }
                // A null result leaves the cache empty, so the arguments are read again next time.
                parentAnalyticsContextValue = bmAnalyticsContext
            }
            return parentAnalyticsContextValue
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dialog behaviour is switched off so this fragment inflates into its container like a
        // normal fragment; it only shows as a dialog if a subclass turns this back on.
        showsDialog = false

        legacyViewModelController =
            AndroidViewModelProviderFactory.get(
                App.instance.serviceLocator.viewModelControllerFactory,
                this,
                null,
                LegacyViewModelController::class.java
            )
        legacyViewModelController.navigationDelegate = this

        if (savedInstanceState == null) {
            // onReady only runs on a fresh creation. After recreation savedInstanceState is
            // non-null and the controller from the ViewModel store is reused, so its start-up work
            // is not repeated.
            legacyViewModelController.onReady()
        }
    }

    override fun onDestroy() {
        // The delegate is cleared before the fragment is destroyed, so the controller, which can
        // outlive this fragment, no longer calls back into a dead view.
        legacyViewModelController.navigationDelegate = null
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // When night mode is forced, the inflater is cloned onto the night-themed context, so
        // every view inflated by this fragment picks up that theme.
        return if (forceNightMode()) {
            layoutInflater.cloneInContext(requireThemedContext())
        } else {
            layoutInflater
        }
    }

    override fun onPause() {
        // The controller is told the fragment is hidden before super.onPause. In onResume it is
        // told the fragment is visible only after super.onResume, so it only counts as visible
        // while the fragment is fully resumed.
        legacyViewModelController.onHidden()
        super.onPause()
    }

    override fun onResume() {
        // The Crashlytics breadcrumb records which fragment was last resumed, so a crash report
        // shows the current screen.
        FirebaseCrashlytics.getInstance().log("fragment: $classTag")
        super.onResume()
        legacyViewModelController.onVisible()
    }

    /**
     * Pops the child back stack, or forwards the back press to the activity
     */
    fun onBackPressed() {
        // Child fragments are popped first. The activity only receives the back press once this
        // fragment's own stack is empty.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Helper method to retrieve the BaseActivity if applicable
     */
    protected val baseActivity: BaseActivity? get() {
        return if (activity is BaseActivity) {
            requireActivity() as BaseActivity
        } else {
            null
        }
    }

    /**
     * Helper method to retrieve the support action bar if applicable
     */
    protected val supportActionbar: ActionBar? get() {
        val baseActivity: AppCompatActivity? = appCompatActivity

        return baseActivity?.supportActionBar
    }

    /***
     * Convenience method to return view model controller of specified type.
     */
    protected open fun <T : ViewModel> getViewModelController(requestedClass: KClass<T>): T {
        // The default overload keys the controller by class and passes the fragment's extra
        // serialized data.
        val viewModel =
            AndroidViewModelProviderFactory.with(
                serviceLocator.viewModelControllerFactory,
                this,
                getExtraSerializedData()
            ).get(requestedClass.java)

        // Each controller is configured with the themed context, so forced night mode also reaches
        // controller resources. This requires the fragment to be attached.
        viewModel.configureViewModel(requireThemedContext())
        return viewModel
    }

    /**
     * This overload also keys the controller by serializedData, so one fragment can hold several
     * controllers of the same class with different data.
     */
    protected open fun <T : ViewModel> getViewModelController(requestedClass: KClass<T>, serializedData: String): T {
        val viewModel =
            AndroidViewModelProviderFactory.with(
                serviceLocator.viewModelControllerFactory,
                this,
                serializedData
            ).get(serializedData, requestedClass.java)

        viewModel.configureViewModel(requireThemedContext())
        return viewModel
    }

    protected fun requireThemedContext(): Context {
        return requireActivity().withNightModeThemeWrapper(forceNightMode(), R.style.AppTheme_Material)
    }

    protected val themedContext: Context? get() {
        return context?.withNightModeThemeWrapper(forceNightMode(), R.style.AppTheme_Material)
    }

    fun requireAnalyticsContext(): AnalyticsContext {
        // Subclasses that can return a null analytics context must not call this, because it
        // throws IllegalStateException.
        return analyticsContext ?: throw IllegalStateException("Analytics context cannot be null")
    }

    /* /////////////////////////
        Video Launcher
    ///////////////////////// */

    protected val isModal: Boolean
        get() = arguments?.getBoolean(BUNDLE_KEY_INSTANCE_STATE_IS_MODAL, false) ?: false

    protected fun launchVideo(
        videoViewData: VideoViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        // Nothing happens if the host is not a BaseActivity.
        baseActivity?.let { baseActivity ->
            val launchVideoSource = VideoUtils.getLaunchVideoSource(baseActivity, this)
            VideoUtils.launchVideo(
                launchVideoSource,
                videoViewData,
                analyticsContext,
                videoWidgetAnalyticsData,
                videoAnalyticsData
            )
        }
    }

    override fun getLatestUserLocation() {
        androidLocationService.getUserCurrentLocationResult { }
    }

    override fun goToAppSettings() {
        NavigationUtils.navigateToSettings(requireActivity(), parentAnalyticsContext)
    }

    override fun goToSystemNotificationsSettings() {
        requireActivity().navigateToApplicationDetailsSettings(settingsContext = "notification_settings")
    }

    /**
     * Vibrate the phone for a short duration
     */
    override fun vibrate() {
        activity?.let { activity ->
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // This is 10 ms, passed to the single-argument vibrate overload.
            val duration = TimeUnit.MILLISECONDS.toMillis(10)
            vibrator.vibrate(duration)
        }
    }

    override fun showMessage(message: String) {
        // Nothing is shown when the fragment has no view, either before onCreateView or after the
        // view is destroyed.
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun showDialog(serializedData: String) {
        // The dialog controller is scoped to the activity, not the fragment. No dialog is shown
        // without an activity and a baseViewModelController.
        activity?.let { activity ->
            baseViewModelController?.let { baseViewModelController ->
                activity.showDialog(
                    AndroidViewModelProviderFactory.get(
                        serviceLocator.viewModelControllerFactory,
                        activity,
                        serializedData,
                        DialogViewModelController::class.java
                    ),
                    baseViewModelController
                )
            }
        }
    }

    override fun handleNextPlaybackScreenAuthenticationError(
        nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen
    ) {
        // requireBaseActivity is used here, so this expects the host to be a BaseActivity.
        VideoUtils.handleNextPlaybackScreenAuthenticationError(
            VideoUtils.getLaunchVideoSource(requireBaseActivity(), this),
            nextPlaybackScreen
        )
    }

    companion object {
        const val BUNDLE_KEY_ANALYTICS_PARENT_CONTEXT = "InstanceState.AnalyticsParentContext"
        const val BUNDLE_KEY_INSTANCE_STATE_FORCE_NIGHT_MODE = "InstanceState.ForceNightMode"
        const val BUNDLE_KEY_INSTANCE_STATE_PAGE_KEY = "InstanceState.Page.Key"
        const val BUNDLE_KEY_INSTANCE_STATE_SECTION_KEY = "InstanceState.Section.Key"
        const val BUNDLE_KEY_INSTANCE_STATE_IS_MODAL = "InstanceState.IsModal"
        const val BUNDLE_KEY_INSTANCE_AD_SECTION_TAG = "InstanceState.Ad.Section.Tag"
    }

}
