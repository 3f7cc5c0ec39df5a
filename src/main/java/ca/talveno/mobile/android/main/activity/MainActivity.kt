@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.main.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.ads.adConfiguration
import ca.talveno.mobile.android.ads.defaultAdUnit
import ca.talveno.mobile.android.ads.splashAdUnit
import ca.talveno.mobile.android.betting.fab.BetSlipFABView
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity
import ca.talveno.mobile.android.bootstrap.InAppPurchaseRepositoryAndroid
import ca.talveno.mobile.android.chromecast.SportSessionManagerListener
import ca.talveno.mobile.android.chromecast.getCastContext
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.BottomSheetCapable
import ca.talveno.mobile.android.common.BottomSheetHelper
import ca.talveno.mobile.android.common.activity.CastableBaseActivity
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.OptInHelper
import ca.talveno.mobile.android.common.utility.TransitionUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.common.utils.BottomSheetListener
import ca.talveno.mobile.android.common.utils.NavigationAware
import ca.talveno.mobile.android.common.utils.PictureInPictureAware
import ca.talveno.mobile.android.common.utils.clearFullscreenWindowSettings
import ca.talveno.mobile.android.common.utils.getExtraSerializedData
import ca.talveno.mobile.android.common.utils.getNewRelicInteractionName
import ca.talveno.mobile.android.common.utils.hasTouchedOutside
import ca.talveno.mobile.android.common.utils.isInNightMode
import ca.talveno.mobile.android.common.utils.promptInAppRatingInternal
import ca.talveno.mobile.android.common.utils.setLightNavigationBar
import ca.talveno.mobile.android.common.utils.withNightModeConfiguration
import ca.talveno.mobile.android.common.utils.withNightModeThemeWrapper
import ca.talveno.mobile.android.common.view.BottomSheetLayout
import ca.talveno.mobile.android.databinding.ActivityMainBinding
import ca.talveno.mobile.android.domain.common.Response
import ca.talveno.mobile.android.grandpool.grandPool
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragmentLifecycleAware
import ca.talveno.mobile.android.notifications.BreakingNewsCapable
import ca.talveno.mobile.android.notifications.BreakingNewsHostActivity
import ca.talveno.mobile.android.notifications.InAppMessage
import ca.talveno.mobile.android.onetrust.oneTrust
import ca.talveno.mobile.android.search.SearchActivity
import ca.talveno.mobile.android.service.LaunchPermissionManager
import ca.talveno.mobile.android.startup.viewmodel.StartupViewModel
import ca.talveno.mobile.android.survey.AppSurveyDialogActivity
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMInterstitial
import com.evtara.media.sdk.helper.ads.AdvertisementsChoiceHelper
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSectionTheme
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.League
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.Team
import com.evtara.media.sdk.model.domain.AnalyticsContext.SectionContext.RegularSectionContext
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.service.onetrust.OneTrustCategory
import com.evtara.media.sdk.service.onetrust.OneTrustVendor
import com.evtara.media.sdk.usecase.analytics.provider.FirebaseCrashlyticsProvider
import com.evtara.media.sdk.usecase.viewdata.AdInsertionConfiguration
import com.evtara.media.sdk.usecase.viewdata.buildAdUnitId
import com.evtara.media.sdk.viewmodel.betslip.BetSlipNavigationDelegate
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeaguesNavigationDelegate
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelController
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageNavigationDelegate
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageViewModelController
import com.evtara.media.smartid.SmartIdCache
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setLightNavigationBar
import com.dralanor.coffeeshop.extensions.setLightStatusBar
import com.dralanor.coffeeshop.extensions.setMarginBottom
import com.dralanor.trikot.viewmodels.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.newrelic.agent.android.NewRelic
import com.tunjid.androidx.navigation.MultiStackNavigator
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.StackNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.GlobalContext

open class MainActivity : CastableBaseActivity(), Navigator.Controller, BreakingNewsCapable, BreakingNewsHostActivity, SponsoredSplashPageNavigationDelegate, LeaguesNavigationDelegate, BetSlipNavigationDelegate, TabbingSectionFragmentLifecycleAware, BottomSheetListener, BottomSheetCapable, NavigationAware, PipFragmentSupport {
    private var castContext: CastContext? = null
    lateinit var startupViewModel: StartupViewModel
    val lifecycleOwnerWrapper = LifecycleOwnerWrapper(this)
    val viewModelController: SponsoredSplashPageViewModelController by lazy { this.createSponsoredSplashViewModelController() }
    private lateinit var leaguesViewModelController: LeaguesViewModelController
    internal val betSlipController: BetSlipViewModelController by lazy { this.createBetSlipController() }
    var onBackPressedCallback: OnBackPressedCallback? = null

    override var breakingNewsInAppMessage: InAppMessage? = null
        protected set

    var initialBottomNavigationIndex = 0
    var selectedMainSectionIndex = 0
    var currentSelectedBottomNavIndex = 0

    internal val multiStackNavigator: MultiStackNavigator by multiStackNavigationController()
    lateinit var binding: ActivityMainBinding

    private var menuSections: Map<Int, MenuSection> = emptyMap()

    override fun getNavigator(): StackNavigator = multiStackNavigator.activeNavigator

    val splashScreenCompleted: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    var currentTheme = MenuSectionTheme.LIGHT

    // Set once the main content is shown after the splash screen
    private var consentBannerShown = false

    // The collector that applies the smart ID while full consent is given
    private var smartIdJob: Job? = null

    private val pipFragmentSupport = PipFragmentSupportImpl(this)

    private val analyticsObserver = object : Observer<Response<Configuration>> {
        override fun onChanged(value: Response<Configuration>) {
            if (value.data != null) {
                analyticsProviders.onActivityResumed(this@MainActivity)
                startupViewModel.config.removeObserver(this)
            }
        }
    }
    private val launchPermissionManager = LaunchPermissionManager(this)
    private val sessionManagerListener by lazy {
        val crashlyticsProvider: FirebaseCrashlyticsProvider = this.getKoinScope().get()
        SportSessionManagerListener(crashlyticsProvider)
    }

    var currentLeagueNavigation: SportIdentifier? = null

    private var windowInsets: WindowInsets? = null
    var updateDialogShown = false
    var pendingForcedUpdateResponse = false
    var wasRestored = false
    var errorDialogShown = false

    //  region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        // wasRestored is true only when the activity is being recreated from saved state, and it
        // is captured before anything else so that later steps such as the configuration fetch and
        // the opt-in prompt can skip first-launch work.
        wasRestored = savedInstanceState != null
        val splashScreen = installSplashScreen()
        // The system splash stays on screen while splashScreenCompleted is false, so something
        // must set it to true or the app never leaves the splash.
        splashScreen.setKeepOnScreenCondition { splashScreenCompleted.value == false }
        // Below Android 12 the exit animation is driven manually, so the splash view is kept until
        // the icon animation has had its full duration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
                val totalAnimationDuration: Long = splashScreenViewProvider.iconAnimationDurationMillis.let {
                    // This is the time already spent animating since the icon animation started;
                    // subtracting it gives what is left. For example, a 1000 ms animation that
                    // started 300 ms ago leaves 700 ms.
                    val transitionDurationSincePreDraw = System.currentTimeMillis() - splashScreenViewProvider.iconAnimationStartMillis
                    it - transitionDurationSincePreDraw
                }

                // If the animation has already run past its duration, the remaining time is zero
                // or negative, and the view is removed at once instead of being posted with a
                // delay.
                if (totalAnimationDuration > 0) {
                    @Suppress("DEPRECATION") splashScreenViewProvider.view.postDelayed({ splashScreenViewProvider.remove() }, totalAnimationDuration)
                } else {
                    splashScreenViewProvider.remove()
                }
            }
        }
        // The splash screen must be installed before super.onCreate, which is why the call order
        // here matters.
        super.onCreate(savedInstanceState)
        startupViewModel = ViewModelProvider(this, viewModelFactory)[StartupViewModel::class.java]
        // The configuration fetch is told whether this is a restore, and the observer is
        // subscribed right after it so the first response is not missed.
        startupViewModel.fetchConfiguration(wasRestored)
        subscribeApplicationConfiguration()
        setContentView(R.layout.activity_main)
        // The binding is bound onto the root that setContentView inflated, so setContentView has
        // to run first.
        binding = ActivityMainBinding.bind(findViewById<ViewGroup>(R.id.root))

        binding.lifecycleOwnerWrapper = LifecycleOwnerWrapper(this)
        binding.lifecycleOwner = this
        initViewModelsAndBindings(savedInstanceState)
        // Current consent values are pushed once before the listeners are registered, so that ad
        // and analytics state is correct even if no change event ever fires.
        syncOneTrustConsents()
        registerConsentListeners()
        observeConsentData()
    }

    override fun onNewIntent(intent: Intent) {
        // The deep link is handled before super.onNewIntent and setIntent, so it is read from the
        // incoming intent while the old one is still current.
        handleIntentDeepLink(intent)
        super.onNewIntent(intent)
        setIntent(intent)
        handleNewIntentNavigation(intent, true)
        invalidateOptionsMenu()
        // The bottom navigation is re-applied at its current index without resetting the stacks,
        // so the user's position is kept.
        configureBottomNavigation(binding.bottomNavigation.getSelectedIndex(), false)
    }

    override fun onDestroy() {
        binding.unbind()
        // The "App" owner tag must match the one used in registerConsentListeners, or those
        // listeners stay registered.
        oneTrust.unregisterReceiver(this@MainActivity, "App")
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        app.configuration?.netRadar?.let {
            if (it.enabled) {
                launchPermissionManager.stopNetradar()
            }
        }
        super.onDestroy()
    }

    private fun handleIntentDeepLink(intent: Intent?) {
        multiLet(intent, intent?.data) { newIntent, intentData ->
            if (intentData.scheme == getString(R.string.deeplink_scheme)) {
                processDeepLinkIntentData(intentData, newIntent)
            } else {
                processFirebaseDynamicLink(newIntent) { _, _ -> }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        showManageFavouritesOnboarding()
        registerBackCallback()
        // The old cast listener is removed first, so that a second onStart never adds the same
        // session listener twice.
        if (App.instance.isChromecastInitialized) {
            removeCastListener()
            registerCastSessionListener()
        }
    }

    override fun onStop() {
        removeCastListener()
        super.onStop()
    }

    override fun onActivityResumedAnalytics() {
        if (App.instance.configuration != null) {
            analyticsProviders.onActivityResumed(this)
        } else {
            // With no configuration loaded yet, the resume event is deferred; analyticsObserver
            // fires it once data arrives and then removes itself.
            startupViewModel.config.observe(this, analyticsObserver)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets) {
        super.onApplyWindowInsets(insets)
        windowInsets = insets
        updateInsets()
    }

    override fun onMiniPlayerVisibilityChanged(isVisible: Boolean) {
        super.onMiniPlayerVisibilityChanged(isVisible)
        updateInsets()
    }

    override fun onCastConfigReady() {
        super.onCastConfigReady()
        registerCastSessionListener()
    }

    override fun onPause() {
        betSlipController.onDisappear()
        // The pending analytics observer is dropped on pause, so a configuration arriving later
        // cannot report a resume while the activity is paused.
        startupViewModel.config.removeObserver(analyticsObserver)
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        launchPermissionManager.stopNetradar()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setPreventGoingIntoPip(false)
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        getInAppPurchaseRepositoryAndroid()?.checkPendingTransactions()
        betSlipController.onAppear()
        checkInAppRating()
        app.configuration?.netRadar?.let {
            if (it.enabled) {
                launchPermissionManager.startNetRadar(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            binding.bottomNavigation.requestLayout()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        val context = withNightModeConfiguration(isDarkModeActive)
        val isInNightMode = context.isInNightMode()

        // The map is merged with +=, so a rebuilt menu adds or overwrites item ids and never
        // removes ids from earlier builds.
        menuSections += configureOptionsMenu(
            menu,
            isInNightMode,
            context.resColor(R.color.tertiaryButtonColor),
            context.resColor(R.color.quinaryButtonColor)
        )
        setCastButtonTintColor(menu, context.resColor(R.color.castImageTintColor))
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is routed through back handling, so that it follows the same
        // rules as the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Only items created by configureOptionsMenu are handled here; every other id falls
        // through to the superclass.
        menuSections[item.itemId]?.let { menuSection ->
            when {
                menuSection.isOfType("Search") -> {
                    val navigationData = SearchNavigationData()
                    val intent = SearchActivity.intent(this, navigationData)
                    startActivity(intent)
                }

                menuSection.isOfType("GrandPool") -> grandPool.launchGrandPool(this)

                else -> handleTopSectionDeeplink(menuSection)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.bottomNavigation.getSelectedIndex().let { selectedIndex ->
            outState.putInt(BOTTOM_NAVIGATION_SELECTED_INDEX_KEY, if (selectedIndex == INDEX_NOT_SET) 0 else selectedIndex)
        }

        binding.bottomNavigation.selectedMainSectionIndex.let { selectedMainSectionIndex ->
            outState.putInt(BOTTOM_NAVIGATION_SELECTED_MAIN_SECTION_INDEX_KEY, if (selectedMainSectionIndex == INDEX_NOT_SET) 0 else selectedMainSectionIndex)
        }
        // currentLeagueNavigation may be null; on restore it is read back with a safe cast.
        outState.putSerializable(BOTTOM_NAVIGATION_SELECTED_LEAGUE_IDENTIFIER_KEY, currentLeagueNavigation)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. A down event outside an open sheet closes the sheet and is
        // consumed, so the touch does not reach the content underneath.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val root = binding.root
            // The generic bottom sheet is checked before the leagues sheet, so only one of them
            // closes per touch.
            if (BottomSheetHelper.isBottomSheetShown(root) && BottomSheetHelper.hasTouchedOutsideBottomSheet(event, root)) {
                BottomSheetHelper.hideBottomSheet(root, true)
                return true
            }
            if (binding.leaguesBottomSheet.isOpen() && event.hasTouchedOutside(binding.leaguesBottomSheet.content)) {
                hideLeaguesBottomSheet()
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun getLayoutOrientation(): Int =
        if (consentBannerShown) {
            super.getLayoutOrientation()
        } else if (AppSettings.isTablet(this) && resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

    override fun saveMemoryState() {
        val tabbingSection = currentTabbingSectionFragment
        if (tabbingSection != null) {
            tabbingSection.saveMemoryState()
        }
    }

    override fun shouldRelaunchOnMissingConfiguration(): Boolean {
        // Returning false means this activity is not relaunched when the configuration is missing.
        return false
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: android.content.res.Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The bottom navigation is hidden while in picture-in-picture and shown again when leaving
        // it.
        binding.bottomNavigation.isVisible = !isInPictureInPictureMode
        pipFragmentSupport.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        pipFragmentSupport.onUserLeaveHint()
    }

    // endregion

    // region OnBackPressedCallback

    fun enableOnBackPressedCallback() {
        // This only re-enables an existing callback. If none is registered yet, the safe call does
        // nothing.
        if (onBackPressedCallback == null || !onBackPressedCallback!!.isEnabled) {
            onBackPressedCallback?.isEnabled = true
        }
    }

    private fun registerBackCallback() {
        // The callback starts disabled, and enableOnBackPressedCallback must turn it on. Because
        // onStart runs this on each start, a new callback is added every time.
        onBackPressedCallback = onBackPressedDispatcher.addCallback(this, false) {
            // Back closes the generic sheet first, then steps out of group details, then closes
            // the leagues sheet, and only after that goes to navigation.
            when {
                BottomSheetHelper.isBottomSheetShown(binding.root) -> {
                    hideBottomSheet()
                }

                binding.leaguesBottomSheet.isShowingGroupDetails() -> binding.leaguesBottomSheet.navigateBackToLeagues()
                binding.leaguesBottomSheet.isOpen() -> hideLeaguesBottomSheet()
                else -> {
                    if (!handleBackPress()) {
                        // When navigation can no longer handle back, the callback disables itself
                        // so the next back press reaches the system default.
                        isEnabled = false
                    }
                }
            }
        }
    }

    // endregion

    // region BreakingNewsCapable & BreakingNewsHostActivity

    override fun showBreakingNewsInAppMessage(inAppMessage: InAppMessage): Boolean {
        // The message is kept even when no current screen can display it, so it is still available
        // later through breakingNewsInAppMessage.
        breakingNewsInAppMessage = inAppMessage
        return (navigator.current as? BreakingNewsCapable)?.showBreakingNewsInAppMessage(inAppMessage) ?: false
    }

    override fun onBreakingNewsDismissed() {
        breakingNewsInAppMessage = null
        (navigator.current as? BreakingNewsCapable)?.onBreakingNewsDismissed()
    }

    // endregion

    // region Navigation

    override fun navigateToEventDetails(event: ShowcasedEvent, league: League?) {
        val context = RegularSectionContext(sectionName = event.name)
        NavigationUtils.navigateToShowcaseEventDetails(this, context, event, league)
        // The sheet is closed without reselecting the main section, so the newly pushed screen is
        // not replaced.
        hideLeaguesBottomSheet(false)
    }

    override fun navigateToEventDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(this, deepLink)
        hideLeaguesBottomSheet(false)
    }

    override fun navigateToTeamDetails(teamEntity: Team) {
        navigateToTeam(teamEntity)
    }

    override fun navigateToLeagueDetails(leagueEntity: League) {
        navigateToTeam(leagueEntity)
    }

    override fun navigateToGroupDetails(view: Any?) {
        binding.leaguesBottomSheet.navigateToGroupDetails(view)
    }

    override fun navigateToManageFavourites(serializedData: String) {
        val title = getCurrentSectionAnalyticsTitle() ?: ""
        val context = RegularSectionContext(sectionName = title)
        NavigationUtils.showManageFavourites(this, context, serializedData)
    }

    override fun navigateToBetSlipTutorial() {
        BetSlipTutorialActivity.launch(this)
    }

    fun navigateToTeamDetailsFromBottomSheet(sportIdentifier: SportIdentifier, selectedIndex: Int = binding.bottomNavigation.getSelectedIndex()) {
        val selectedSectionIndex = binding.bottomNavigation.getSectionIndex("Sports")
        // Nothing happens if the bottom navigation has no "Sports" section.
        if (selectedSectionIndex == -1) return
        // If the Sports stack is still empty, the sport template is installed as its root at
        // selectedIndex. Otherwise the callback is null and the template is handled by normal
        // navigation.
        val currentFragmentRequestCallback: ((Fragment) -> Unit)? = if ((multiStackNavigator.navigatorAt(selectedSectionIndex) as? Navigator)?.current == null) {
            { fragment -> showFragmentAtIndex(selectedIndex, fragment) }
        } else {
            null
        }
        // Navigation is skipped entirely when the current section has no analytics title, but the
        // sheet is still closed after it.
        binding.bottomNavigation.getCurrentSection()?.analyticsTitle?.let { title ->
            NavigationUtils.navigateToSportTemplate(
                activity = this,
                analyticsContext = RegularSectionContext(sectionName = title),
                identifier = sportIdentifier,
                fragmentCreatedCallback = currentFragmentRequestCallback
            )
        }
        hideLeaguesBottomSheet(false, true)
    }

    override fun navigateToExternalWeb(url: String) {
        // Entering the main content first makes sure the splash is dismissed before the browser
        // opens.
        enterMainContent()
        WebHelper.launchUrl(this, url)
    }

    // endregion

    // region BetSlipNavigationDelegate

    override fun openBetSlip() {
        BettingSlipPageActivity.launch(this, this.binding.betSlipComposable)
    }

    override fun navigateBackToLeagues() {
        binding.leaguesBottomSheet.navigateBackToLeagues()
    }

    // endregion

    // region PipFragmentSupport

    override fun setPreventGoingIntoPip(preventGoingIntoPip: Boolean) {
        pipFragmentSupport.setPreventGoingIntoPip(preventGoingIntoPip)
    }

    override fun registerPipFragment(fragment: PictureInPictureAware) {
        pipFragmentSupport.registerPipFragment(fragment)
    }

    override fun unregisterPipFragment(fragment: PictureInPictureAware) {
        pipFragmentSupport.unregisterPipFragment(fragment)
    }

    override fun startPictureInPicture(): Boolean {
        return pipFragmentSupport.startPictureInPicture()
    }

    // endregion

    //region BottomSheetDelegate

    override fun showBottomSheet(bottomSheet: BottomSheetLayout, heightRatio: Float) {
        val params = binding.bottomNavigation.layoutParams as? ViewGroup.MarginLayoutParams
        BottomSheetHelper.showBottomSheet(
            bottomSheet,
            binding.root,
            heightRatio,
            binding.bottomNavigation.elevation + 1,
            params?.bottomMargin ?: 0
        )
    }

    override fun hideBottomSheet() {
        BottomSheetHelper.hideBottomSheet(binding.root, true)
    }

    override fun onBottomSheetHidden() {
        if (binding.leaguesBottomSheet.isOpen()) {
            hideLeaguesBottomSheet()
        } else {
            binding.leaguesBottomSheetOverlay.animate().alpha(0f).start()

            val currentSectionFragment = currentTabbingSectionFragment
            if (currentSectionFragment != null && currentSectionFragment.section != null) {
                binding.bottomNavigation.reselectCurrentMainSection()
            }
        }
    }

    // endregion

    //  region Public methods

    var bettingButtonForceHidden: Boolean
        get() = betSlipController.viewModel.forceButtonHidden
        set(value) {
            betSlipController.viewModel.forceButtonHidden = value
        }

    internal val currentTabbingSectionFragment: TabbingSectionFragment?
        get() = navigator.current as? TabbingSectionFragment

    override fun getSectionAdTag(): String? =
        binding.bottomNavigation.getCurrentSection()?.adInfo?.tag

    fun onSplashScreenTransitionComplete() {
        // The consentBannerShown flag makes this run once. Later calls, for example from a
        // restore, do nothing.
        if (consentBannerShown) return
        enterMainContent()
        // A deep link that arrived with the launch intent (or handed on by the link router, which
        // sets postponeDeeplink) is replayed through onNewIntent only after the main content is visible.
        if (intent?.data != null || intent?.getBooleanExtra("postponeDeeplink", false) == true) {
            onNewIntent(intent)
        }
        splashAdUnit?.let { adUnit ->
            BMInterstitial.createInterstitialAd(this, adUnit)
        }
    }

    fun updateInsets() {
        // Nothing is laid out until the first window insets arrive.
        val insets = windowInsets ?: return
        val miniPlayerHeight = if (isMiniPlayerVisible) binding.fragmentMiniControllerContainer.height else 0
        val bottomNavigationHeight = if (bottomNavigationVisible) resDimen(R.dimen.bottom_nav_height) else 0
        // The content is pushed up by the bottom navigation height plus the mini player height.
        // For example, a 56 dp bar with a 64 dp mini player gives a 120 dp margin.
        binding.contentFrame.setMarginBottom(bottomNavigationHeight + miniPlayerHeight)
        binding.leaguesBottomSheet.onApplyWindowInsets(resDimen(R.dimen.bottom_nav_height), insets)
        binding.swipeIndicator.setMarginBottom(
            binding.leaguesBottomSheet.behavior.peekHeight + resDimen(R.dimen.swipe_indicator_margin_bottom)
        )
        findViewById<View>(R.id.fragment_mini_controller_container).setMarginBottom(resDimen(R.dimen.bottom_nav_height))
    }

    // endregion

    //  region Private methods

    internal fun getCurrentSectionAnalyticsTitle(): String? {
        return binding.bottomNavigation.getCurrentSection()?.analyticsTitle
    }

    private fun initViewModelsAndBindings(savedInstanceState: Bundle?) {
        val newRelicTag = getNewRelicInteractionName(MainActivity::class.java)
        NewRelic.setInteractionName(newRelicTag)

        viewModelController.navigationDelegate = this
        betSlipController.navigationDelegate = this

        getLatestUserLocation()

        leaguesViewModelController = AndroidViewModelProviderFactory.get(app.serviceLocator.viewModelControllerFactory, this, this.getExtraSerializedData(), LeaguesViewModelController::class.java)
        binding.leaguesViewModel = leaguesViewModelController.viewModel
        leaguesViewModelController.navigationDelegate = this

        // getInt returns 0 for a missing key, so a bundle without these entries falls back to the
        // first tab.
        initialBottomNavigationIndex = savedInstanceState?.getInt(BOTTOM_NAVIGATION_SELECTED_INDEX_KEY) ?: 0
        selectedMainSectionIndex = savedInstanceState?.getInt(BOTTOM_NAVIGATION_SELECTED_MAIN_SECTION_INDEX_KEY) ?: 0
        currentLeagueNavigation = savedInstanceState?.getSerializable(BOTTOM_NAVIGATION_SELECTED_LEAGUE_IDENTIFIER_KEY) as? SportIdentifier

        observeStartupConfig()
        configureBetSlipButton()

        if (savedInstanceState == null) {
            showSponsorSplashIfNeeded()
        } else {
            // A restore that happens before the splash finished shows the sponsor splash again.
            // Otherwise the navigation is rebuilt and the main content entered directly.
            if (splashScreenCompleted.value == false) {
                showSponsorSplashIfNeeded()
            } else {
                configureBottomNavigation()
                onSplashScreenTransitionComplete()
            }
        }
    }

    fun configureBottomNavigation(initialIndex: Int = selectedMainSectionIndex, resetNavigation: Boolean = false) {
        binding.bottomNavigation.resetColors(isDarkModeActive)
        configureBottomNav(binding.bottomNavigation, initialIndex, resetNavigation) { section ->
            if (!consentBannerShown) return@configureBottomNav
            val bmSectionAdInfo = section.adInfo
            val videoAdUnit = defaultAdUnit

            // An interstitial is created only when the section allows interstitials and has a tag,
            // and a default ad unit exists.
            if (bmSectionAdInfo != null && bmSectionAdInfo.showInterstitialAds && bmSectionAdInfo.tag != null && videoAdUnit != null) {
                val adUnitId = buildAdUnitId(videoAdUnit, bmSectionAdInfo.tag)
                BMInterstitial.createInterstitialAd(this@MainActivity, adUnitId)
            }
            // The system bars are repainted only when the section's dark or light theme actually
            // changes, not on every tab switch.
            if (currentTheme.isDarkTheme != section.theme.isDarkTheme) {
                currentTheme = section.theme
                applyThemeToSystemBars()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun applyThemeToSystemBars() {
        // Dark mode is active when either the system night mode is on or the section's theme is
        // dark.
        val isDarkTheme = isDarkModeActive
        val configuredContext = withNightModeThemeWrapper(isDarkTheme, R.style.MainActivity)

        window.navigationBarColor = configuredContext.resColor(R.color.primaryNavBarColor)
        window.setLightNavigationBar(configuredContext.resources.getBoolean(R.bool.is_light_nav_bar))
        window.statusBarColor = configuredContext.resColor(R.color.primaryNavBarColor)
        window.setLightStatusBar(configuredContext.resources.getBoolean(R.bool.is_light_status_bar))
        binding.leaguesBottomSheet.forceDarkTheme(isDarkTheme)
        binding.bottomNavigation.resetColors(isDarkTheme)
        binding.root.setBackgroundColor(configuredContext.resColor(R.color.primaryBackgroundColor))
        invalidateOptionsMenu()
    }

    private fun registerConsentListeners() {
        // A listener is added for every consent category. The smart ID is enabled only when
        // advertising, personalization and analytics are all granted, so each branch combines its
        // new value with the current state of the other two.
        OneTrustCategory.entries.forEach { category ->
            oneTrust.addListener(this@MainActivity, "App", category) { isGranted ->
                when (category) {
                    OneTrustCategory.ADVERTISING -> {
                        getKoinScope().get<ConsentService>().setAdvertisementConsent(isGranted)
                        BMAdConfigurator.targetingParameters.setGoogleAdManagerConsent(isGranted)
                        updateSmartIdConsent(
                            isGranted &&
                                    oneTrust.isConsentGiven(OneTrustCategory.PERSONALIZATION) &&
                                    oneTrust.isConsentGiven(OneTrustCategory.ANALYTICS)
                        )
                    }

                    OneTrustCategory.PERSONALIZATION -> {
                        getKoinScope().get<ConsentService>().setPersonalizationConsent(isGranted)
                        updateSmartIdConsent(
                            isGranted &&
                                    oneTrust.isConsentGiven(OneTrustCategory.ADVERTISING) &&
                                    oneTrust.isConsentGiven(OneTrustCategory.ANALYTICS)
                        )
                    }

                    OneTrustCategory.ANALYTICS -> {
                        getKoinScope().get<ConsentService>().setAnalyticsConsent(isGranted)
                        updateSmartIdConsent(
                            isGranted &&
                                    oneTrust.isConsentGiven(OneTrustCategory.ADVERTISING) &&
                                    oneTrust.isConsentGiven(OneTrustCategory.PERSONALIZATION)
                        )
                    }

                    // Geolocation consent does not affect the smart ID.
                    OneTrustCategory.GEOLOCATION -> {
                        getKoinScope().get<ConsentService>().setGeolocationConsent(isGranted)
                    }

                }
            }
        }
        // Vendors not listed here are ignored. This mapping mirrors the one in
        // syncOneTrustConsents, so a change in one must be made in the other as well.
        OneTrustVendor.entries.forEach { vendor ->
            oneTrust.addListener(this@MainActivity, "App", vendor) { isGranted ->
                when (vendor) {
                    OneTrustVendor.AMAZON_ADS -> BMAdConfigurator.targetingParameters.setApsConsent(isGranted)
                    OneTrustVendor.COM_SCORE -> analyticsProviders.comScoreAnalyticsProvider.updateUserConsent(isGranted)
                    OneTrustVendor.PREBID -> BMAdConfigurator.targetingParameters.setPrebidConsent(isGranted)
                    OneTrustVendor.WELREDOR_QUERY_ENGINE -> BMAdConfigurator.targetingParameters.setWelredorConsent(isGranted)
                    else -> Unit
                }
            }
        }
    }

    private fun getInAppPurchaseRepositoryAndroid(): InAppPurchaseRepositoryAndroid? {
        return app.serviceLocator.inAppPurchaseRepository as? InAppPurchaseRepositoryAndroid
    }

    private fun registerCastSessionListener() {
        // The cast context is fetched in a coroutine, so the listener is attached later. If
        // removeCastListener runs before that, it finds no context to clean up.
        lifecycleScope.launch {
            val context = this@MainActivity.getCastContext()
            castContext = context?.also {
                it.sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
            }
        }
    }

    private fun removeCastListener() {
        castContext?.sessionManager?.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castContext = null
    }

    private fun configureBetSlipButton() {
        lifecycleScope.launch {
            betSlipController.visibilityObserver(this@MainActivity)
        }

        binding.betSlipComposable.setContent {
            BetSlipFABView(
                betSlipViewModel = betSlipController.viewModel
            )
        }
    }

    private fun checkInAppRating() {
        // Dispatchers.Main.immediate lets the rating prompt start without waiting for a later
        // main-thread dispatch.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            App.instance.serviceLocator.inAppRatingPromptUseCase.shouldPromptInAppRating().collect(ca.talveno.mobile.android.main.activity.InAppRatingCollector(this@MainActivity))
        }
    }

    fun showLeaguesBottomSheet() {
        binding.leaguesBottomSheet.show()
        showLeaguesOverlay()
    }

    private fun hideLeaguesOverlay() {
        binding.leaguesBottomSheetOverlay.animate().alpha(0f).start()
    }

    fun toggleLeaguesBottomSheet() {
        if (binding.leaguesBottomSheet.isHidden()) {
            showLeaguesBottomSheet()
        } else {
            hideLeaguesBottomSheet()
        }
    }

    fun hideLeaguesBottomSheet(reselectCurrentMainSection: Boolean = true, savePreviousState: Boolean = false) {
        // The savePreviousState flag is passed through to the sheet's reset, which can keep what
        // the sheet was showing.
        binding.leaguesBottomSheet.reset(savePreviousState)
        if (reselectCurrentMainSection) {
            val currentSectionFragment = currentTabbingSectionFragment
            if (currentSectionFragment?.section != null) {
                binding.bottomNavigation.reselectCurrentMainSection()
            }
        }
        this.hideLeaguesOverlay()
    }

    private fun showLeaguesOverlay() {
        binding.leaguesBottomSheetOverlay.animate().alpha(1f).start()
    }

    private fun enterMainContent() {
        // The flag is set first, because the orientation, the ad gating and the onboarding all
        // read it.
        consentBannerShown = true
        binding.motionLayout.visibility = View.GONE
        clearFullscreenWindowSettings()
        setLightNavigationBar(!isDarkModeActive)
        // The onboarding, opt-in, survey and NetRadar steps run only in the consent banner's
        // callback, so they wait until the banner has been handled.
        oneTrust.showBanner(this@MainActivity) {
            showManageFavouritesOnboarding()
            tryShowOnboardingPrompt()
            maybeShowOptIn()
            showAppSurveyIfAvailable()
            val netRadar = app.configuration?.netRadar
            launchPermissionManager.requestPermission()
            if (netRadar?.enabled == true) {
                launchPermissionManager.startNetRadar(netRadar)
            }
        }
        // The orientation is re-applied after the flag changes, so the splash orientation lock is
        // released.
        setRequestedOrientationIfNecessary()
    }

    private fun maybeShowOptIn() {
        val configuration = app.configuration
        // The opt-in runs only on a fresh launch, never after a restore, and only when the
        // configuration enables it.
        if (configuration != null && !wasRestored && configuration.isOptInEnabled) {
            OptInHelper.performOptIn(this, null)
        }
    }

    fun fireOnNewIntent(intent: Intent) {
        onNewIntent(intent)
    }

    private fun syncOneTrustConsents() {
        OneTrustCategory.entries.forEach { category ->
            val isGranted = oneTrust.isConsentGiven(category)
            when (category) {
                OneTrustCategory.ADVERTISING -> {
                    getKoinScope().get<ConsentService>().setAdvertisementConsent(isGranted)
                    BMAdConfigurator.targetingParameters.setGoogleAdManagerConsent(isGranted)
                }

                OneTrustCategory.PERSONALIZATION -> getKoinScope().get<ConsentService>().setPersonalizationConsent(isGranted)
                OneTrustCategory.ANALYTICS -> getKoinScope().get<ConsentService>().setAnalyticsConsent(isGranted)
                OneTrustCategory.GEOLOCATION -> getKoinScope().get<ConsentService>().setGeolocationConsent(isGranted)
            }
        }

        // The smart ID is set once after all categories are read, because it needs all three to be
        // granted.
        updateSmartIdConsent(
            userConsent = oneTrust.isConsentGiven(OneTrustCategory.ADVERTISING) &&
                    oneTrust.isConsentGiven(OneTrustCategory.PERSONALIZATION) &&
                    oneTrust.isConsentGiven(OneTrustCategory.ANALYTICS)
        )

        OneTrustVendor.entries.forEach { vendor ->
            val isGranted = oneTrust.isConsentGiven(vendor)
            when (vendor) {
                OneTrustVendor.AMAZON_ADS -> BMAdConfigurator.targetingParameters.setApsConsent(isGranted)
                OneTrustVendor.COM_SCORE -> analyticsProviders.comScoreAnalyticsProvider.updateUserConsent(isGranted)
                OneTrustVendor.PREBID -> BMAdConfigurator.targetingParameters.setPrebidConsent(isGranted)
                OneTrustVendor.WELREDOR_QUERY_ENGINE -> BMAdConfigurator.targetingParameters.setWelredorConsent(isGranted)
                else -> Unit
            }
        }
    }

    private fun updateSmartIdConsent(userConsent: Boolean) {
        // Without full consent the smart ID is cleared. With consent, each new value from the
        // cache is applied until the consent changes again or the activity's lifecycle scope ends.
        smartIdJob?.cancel()
        if (!userConsent) {
            BMAdConfigurator.targetingParameters.setSmartId(null)
        } else {
            val smartIdCache = GlobalContext.get().get<SmartIdCache>()
            smartIdJob = lifecycleScope.launch {
                smartIdCache.smartIdFlow.collect { smartId ->
                    BMAdConfigurator.targetingParameters.setSmartId(smartId)
                }
            }
        }
    }

    private fun observeConsentData() {
        lifecycleScope.launch {
            // Collecting with an empty body keeps the consent data flow active while the lifecycle
            // scope lives.
            getKoinScope().get<ConsentService>().consentData.collect { }
        }
    }

    private fun observeStartupConfig() {
        binding.leaguesBottomSheet.setListener(this)
        startupViewModel.config.observe(this) { response ->
            response.data?.let { config ->
                binding.leaguesBottomSheet.configure(
                    this@MainActivity,
                    buildAdTagKey(config),
                    buildAdInsertionConfiguration(config),
                    leaguesViewModelController,
                )
                // The dark theme is re-applied after every configure, which may otherwise reset
                // it.
                binding.leaguesBottomSheet.forceDarkTheme(isDarkModeActive)
            }
        }
    }

    private fun showAppSurveyIfAvailable() {
        App.instance.serviceLocator.appSurveyUseCase.getDisplayableAppSurveyViewData()?.let { appSurveyViewData ->
            startActivity(AppSurveyDialogActivity.intent(this@MainActivity, appSurveyViewData))
            // The survey dialog is shown with a custom transition, and its show date is recorded
            // so that it is not prompted again right away.
            TransitionUtils.overrideTransition(this@MainActivity, 1, 0, 0)
            App.instance.serviceLocator.appSurveyUseCase.setPromptShowDate(appSurveyViewData.surveyId)
        }
    }

    private val isDarkModeActive: Boolean
        get() = isInNightMode() || currentTheme.isDarkTheme

    private fun buildAdInsertionConfiguration(config: Configuration): AdInsertionConfiguration {
        // Ad placements come from the first page of the first "Sports" section. If there is none,
        // the list is empty.
        val sportsSection = config.navigation.menu.getAllSections().firstOrNull { it.isOfType("Sports") }
        val targetPage = sportsSection?.pages?.firstOrNull()
        val activePlacements = targetPage?.let {
            AdvertisementsChoiceHelper.pickEffectiveInsertionList(
                targetPage.adPlacements,
                adConfiguration,
                targetPage.type,
            )
        }
        return AdInsertionConfiguration(
            activePlacements ?: emptyList()
        )
    }

    private fun buildAdTagKey(config: Configuration): String {
        val sportsSection = config.navigation.menu.getAllSections().firstOrNull { it.isOfType("Sports") }
        val sportsPage = sportsSection?.pages?.firstOrNull()
        val sectionTag = sportsSection?.adInfo?.tag
        val pageTag = sportsPage?.adInfo?.tag
        // Null tags are dropped. For example, a section tag "sports" with page tag "home" gives
        // "sports/home", a section tag alone gives "sports", and no tags give an empty string.
        return listOfNotNull(sectionTag, pageTag).joinToString(separator = "/")
    }

    private fun navigateToTeam(team: TeamEntity) {
        // A team or league that cannot be mapped to an identifier is ignored.
        val sportIdentifier = team.toIdentifier() ?: return
        currentLeagueNavigation = sportIdentifier
        navigateToTeamDetailsFromBottomSheet(sportIdentifier)
    }

    private fun showFragmentAtIndex(index: Int, fragment: Fragment) {
        rootStackFragment = fragment
        multiStackNavigator.show(index)
    }

    private fun showManageFavouritesOnboarding() {
        // This uses MainScope, not lifecycleScope, so the coroutine is not cancelled when the
        // activity is destroyed. The check waits until the main content has been entered.
        MainScope().launch {
            if (!consentBannerShown) return@launch
            val shouldDisplay = app.serviceLocator.manageFavouritesOnboardingUseCase.shouldDisplayManageFavouritesOnboarding().first()
            if (shouldDisplay) {
                NavigationUtils.showManageFavourites(
                    this@MainActivity,
                    parentAnalyticsContext,
                    true
                )
            }
        }
    }

    // endregion

    // region TabbingsSectionFragmentLifecycleAware

    override fun onTabbingSectionFragmentResumed() {
        // The sheet's state is reset only when it is not visible, so an open sheet is not
        // disturbed when a tab resumes.
        if (binding.leaguesBottomSheet.visibility != View.VISIBLE) {
            binding.leaguesBottomSheet.reset(true)
        }
    }

    // endregion

    // region PRIVATE SPONSOR SPLASH NON COMPOSABLE CODE

    private fun createSponsoredSplashViewModelController(): SponsoredSplashPageViewModelController {
        return AndroidViewModelProviderFactory.get(app.serviceLocator.viewModelControllerFactory, this, this.getExtraSerializedData(), SponsoredSplashPageViewModelController::class.java)
    }

    // endregion

    // region PRIVATE BETSLIP NON COMPOSABLE CODE
    private fun createBetSlipController(): BetSlipViewModelController {
        // The bet slip controller is created with null serialized data, unlike the splash and
        // leagues controllers.
        return AndroidViewModelProviderFactory.get(app.serviceLocator.viewModelControllerFactory, this, null, BetSlipViewModelController::class.java)
    }
    // endregion

    private class InAppRatingCollector(
        private val activity: MainActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The review prompt is shown only when the use case emits true.
            if (value) {
                activity.promptInAppRatingInternal()
            }
        }
    }

    companion object {
        val TAG = LogHelper.makeLogTag(MainActivity::class.java)
        private const val BOTTOM_NAVIGATION_SELECTED_INDEX_KEY = "bottomNavigationSelectedIndexKey"
        private const val BOTTOM_NAVIGATION_SELECTED_MAIN_SECTION_INDEX_KEY = "bottomNavigationSelectedMainSectionIndexKey"
        private const val BOTTOM_NAVIGATION_SELECTED_LEAGUE_IDENTIFIER_KEY = "bottomNavigationSelectedLeagueIdentifierKey"
        const val INDEX_NOT_SET = -1
    }
}
