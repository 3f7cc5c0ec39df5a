package ca.talveno.mobile.android.common.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import ca.talveno.mobile.android.account.AccountLinkingActivity
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.calendar.CalendarFragment
import ca.talveno.mobile.android.calendar.OnCalendarDateSelectedListener
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.utils.NavigationAware
import ca.talveno.mobile.android.common.utils.clearImmediate
import ca.talveno.mobile.android.common.utils.pushWhenReady
import ca.talveno.mobile.android.common.utils.showSafely
import ca.talveno.mobile.android.common.utils.toBundle
import ca.talveno.mobile.android.details.LeagueDetailsFragment
import ca.talveno.mobile.android.details.LeagueEventDetailsFragment
import ca.talveno.mobile.android.details.LeagueSeasonEventDetailsFragment
import ca.talveno.mobile.android.details.PlayerDetailsFragment
import ca.talveno.mobile.android.details.TeamDetailsFragment
import ca.talveno.mobile.android.favourites.FavouriteSportsActivity
import ca.talveno.mobile.android.iap.IAPPlanChangeActivity
import ca.talveno.mobile.android.iap.IAPPlanListActivity
import ca.talveno.mobile.android.iap.IAPPlanSelectionActivity
import ca.talveno.mobile.android.iap.ManageSubscriptionsActivity
import ca.talveno.mobile.android.location.AndroidLocationService
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.main.activity.getBundleFromDeepLinkIntentData
import ca.talveno.mobile.android.main.activity.getNavigator
import ca.talveno.mobile.android.main.activity.setPreventGoingIntoPip
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.modal.ModalActivity
import ca.talveno.mobile.android.navigation.DetailedSportIdentifier
import ca.talveno.mobile.android.navigation.TemplateResolver
import ca.talveno.mobile.android.onboarding.OnboardingFragment
import ca.talveno.mobile.android.players.multiplex.MultiplexActivity
import ca.talveno.mobile.android.scoreboard.ScoreboardBoxScoreUrlBuilder
import ca.talveno.mobile.android.survey.AppSurveyDialogActivity
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity
import ca.talveno.mobile.android.welcome.AccountWelcomeActivity
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.sdk.constants.TestTag
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSectionTheme
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.EventTemplateUrlParams
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueSeasonIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.CapiCollectionVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.um.LoginPortalActivity
import com.evtara.media.um.bdu.BduLoginActivity
import com.evtara.media.um.bdu.BduProvidersActivity
import com.evtara.media.um.dtc.DTCLoginPortalActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.reflect.KClass

object NavigationUtils {
    private val logTag = LogHelper.makeLogTag(NavigationUtils::class.java)
    /**
     * Cache of resolved templates keyed by the requested identifier. It is filled only in
     * onDetailsResolved, which runs on the main thread because of observeOn, and it is emptied by
     * clearTemplates. A hit skips resolution, so entries stay until cleared even if configuration
     * changes.
     */
    private val detailedSportsByIdentifier = hashMapOf<SportIdentifier, DetailedSportIdentifier>()

    @JvmStatic
    fun launchAccountWelcomeActivityForVideo(
        source: LaunchVideoSource,
        missingEntitlements: List<String> = listOf("tsn")
    ) {
        source.activity?.let { activity ->
            startActivityForVideo(
                AccountWelcomeActivity.intent(activity, AccountWelcomeNavigationData(missingEntitlements)),
                source
            )
        }
    }

    @JvmStatic
    @JvmOverloads
    fun launchModalSection(
        activity: FragmentActivity, analyticsContext: BmAnalyticsContext?,
        targetSection: MenuSection, targetPageTitle: String? = null
    ) {
        val targetSectionArgs = TabbingSectionFragment.args(
            parentAnalyticsContext = analyticsContext, pages = targetSection.pages,
            section = targetSection, targetPageTitle = targetPageTitle
        ).toBundle()

        activity.startActivity(
            ModalActivity.intent(
                activity,
                TabbingSectionFragment::class.qualifiedName!!,
                targetSectionArgs, targetSection
            )
        )
    }

    /**
     * Navigates to the details of the given sport identifier.
     *
     * If the templates of the identifier are not cached yet, they are resolved asynchronously
     * and cached before navigating. When they can't be resolved, the web page of the item is opened.
     * Nothing happens when the requested section or page is already shown.
     *
     * @param activity The current ComponentActivity.
     * @param analyticsContext sportsAnalyticsContext of calling location.
     * @param identifier item for which details to be loaded
     * @param targetSectionPageTitle title of the page to open within the section
     */
    @JvmStatic
    @JvmOverloads
    fun navigateToSportTemplate(
        activity: ComponentActivity, analyticsContext: AnalyticsContext?, identifier: SportIdentifier,
        targetSectionPageTitle: String? = null, launchModal: Boolean = false, clearImmediate: Boolean = true,
        fragmentCreatedCallback: ((Fragment) -> Unit)? = null
    ) {
        // Check if we are already in the correct section
        activity.getNavigator()?.current?.let { current ->
            if (current is TabbingSectionFragment) {
                val currentPageTitle = current.currentPageTitle()

                // When either title is missing, the check falls back to comparing the whole
                // section by identifier. When both are present, both the section identifier and
                // the page title must match.
                if (currentPageTitle.isNullOrEmpty() || targetSectionPageTitle.isNullOrEmpty()) {
                    // check to see if in the correct section
                    if (current.sportIdentifier == identifier)
                        return
                } else {
                    // check to see it in the correct page
                    if (current.sportIdentifier == identifier && currentPageTitle == targetSectionPageTitle)
                        return
                }
            }
        }

        val app = activity.application as App
        val configurationUseCase = app.serviceLocator.configurationUseCase
        // Fails before touching the cache or starting resolution, so nothing is cached and no
        // subscription is made without configuration.
        if (app.configuration == null) {
            throw IllegalStateException("Application does not have configuration!")
        }
        // A cache hit navigates synchronously and returns, so no resolver call and no disposable
        // are created.
        detailedSportsByIdentifier[identifier]?.let { detailedSportIdentifier ->
            // We have the details already. Navigate.
            navigateToDetails(
                activity, analyticsContext, detailedSportIdentifier, targetSectionPageTitle,
                launchModal, clearImmediate, fragmentCreatedCallback
            )
            return
        }

        // Extract event data if its event identifier
        val data = (identifier as? EventIdentifier)?.let {
            // Only event identifiers send URL parameters to the resolver; every other identifier
            // resolves with null data.
            EventTemplateUrlParams(eventId = it.eventId)
        }
        // Each call gets its own disposable. It is disposed in both the success and the failure
        // handler, so the subscription ends after one result either way.
        val compositeDisposable = CompositeDisposable()

        // Load page information
        val observable = TemplateResolver()
            .resolveStyleTemplate(app.configuration?.templates ?: emptyList(), identifier, data, configurationUseCase)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks run on the main thread because of observeOn above, which the fragment
        // transactions and the shared cache map rely on.
        compositeDisposable.add(observable.subscribe({
            onDetailsResolved(
                activity, analyticsContext, targetSectionPageTitle, launchModal, clearImmediate,
                fragmentCreatedCallback, compositeDisposable, it
            )
        }, {
            // Failed to navigate. This should not have happened
            onResolveFailed(activity, analyticsContext, identifier, compositeDisposable, it)
        }))
    }

    /**
     * Provides the web view URL for a given scoreboard event and the given default game score URL.
     *
     * @param scoreboardEvent The scoreboard event.
     * @param defaultGameScoreUrl The default game score URL.
     * @return The web view URL for the scoreboard event.
     */
    fun getWebViewUrl(scoreboardEvent: ScoreboardEvent, defaultGameScoreUrl: String): String {
        // A null or empty league URL both fall back to the default. For example, "" uses
        // defaultGameScoreUrl.
        val gameScoreUrlTemplate =
            scoreboardEvent.league.gameScoreWebUrl.takeUnless { it.isNullOrEmpty() } ?: defaultGameScoreUrl
        // The dapi reference is preferred, then datacrunch. With neither present, an empty string
        // is passed to the builder.
        val leagueReference = scoreboardEvent.league.cmsIdentifiers?.dapi
            ?: scoreboardEvent.league.cmsIdentifiers?.datacrunch
            ?: ""
        // The SEO identifier is picked for the current brand and may be null when that brand has
        // no entry.
        val seoConfig = scoreboardEvent.event.localizedSeoIdentifier[(App.instance).serviceLocator.brand]

        return ScoreboardBoxScoreUrlBuilder.buildUrl(
            gameScoreUrlTemplate, leagueReference,
            seoConfig, scoreboardEvent.event.eventId
        )
    }

    /**
     * Navigates to a given showcase event item details
     *
     * @param activity The current FragmentActivity from where the action is initiated
     * @param analyticsContext sportsAnalyticsContext of calling location.
     * @param event item for which details to be loaded
     * @param league league of the event, if any
     */
    fun navigateToShowcaseEventDetails(
        activity: FragmentActivity,
        analyticsContext: AnalyticsContext?,
        event: ShowcasedEvent,
        league: TeamEntity.League?
    ) {
        LogHelper.LOGD(logTag, "Navigating to event details with [event: $event]")
        // With a league present, a LeagueDetailsFragment is built. The cast throws if the league's
        // identifier is not a LeagueIdentifier. Without a league, a plain TabbingSectionFragment
        // is used.
        val tabbingSectionFragment: TabbingSectionFragment = league?.let { nonNullLeague ->
            LeagueDetailsFragment.newInstance(
                parentAnalyticsContext = analyticsContext,
                pages = event.pages,
                leagueIdentifier = nonNullLeague.toIdentifier() as LeagueIdentifier,
                targetPageTitle = null,
                title = event.name,
                logo = event.style.logo.getUrl(150, 150, LogoType.REGULAR)
            )
        } ?: TabbingSectionFragment.newInstance(
            parentAnalyticsContext = analyticsContext,
            pages = event.pages,
            title = event.name,
            logo = event.style.logo.getUrl(150, 150, LogoType.REGULAR)
        )

        // Always clears the previous section history, because clearImmediately defaults to true.
        showTabbingSection(activity, tabbingSectionFragment, "EVENT_DETAILS_TAG")
    }

    /**
     * Displays the onboarding dialog if it pending.
     * @param activity The current activity to start from.
     * @return true if dialog was displayed
     */
    @JvmStatic
    fun showOnboardingDialog(
        activity: BaseActivity, onboardingInfo: OnboardingConfiguration?,
        fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks?
    ): Boolean {
        val onboardingConfigs =
            OnboardingFragment.getApplicableOnboardingConfigs(activity.app, onboardingInfo)
        // Nothing is shown in test mode, or when no onboarding configuration applies. The caller
        // then gets false and no callbacks are registered.
        if (onboardingConfigs.isNullOrEmpty() || TestTag.isInTestMode) return false

        val dialog = OnboardingFragment.createInstance(onboardingConfigs, false)

        // Throws if createInstance returns null for a non-empty config list.
        dialog!!.showSafely(activity.supportFragmentManager, OnboardingFragment.TAG)
        // Callbacks are registered only after the dialog is shown. Passing false limits them to
        // fragments of this manager, not nested child managers.
        fragmentLifecycleCallbacks?.let {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks, false
            )
        }
        return true
    }

    /**
     * Navigates to a deeplink URL within the app.
     *
     * @param context The current context from which to start the activity.
     * @param deepLink The deeplink URL to navigate to.
     * @param flags The intent flags to be applied (optional, default is 0).
     */
    @JvmStatic
    @JvmOverloads
    fun navigateToDeepLink(
        context: Context, deepLink: String,
        flags: Int = 0
    ) {
        val intent = Intent(context, MainActivity::class.java)
        intent.data = Uri.parse(deepLink)
        // Replaces every flag on the intent, so the default 0 leaves none set.
        intent.flags = flags
        context.startActivity(intent)
    }

    /**
     * Checks if the provided URI is a deep link within the app.
     *
     * @param uri The URI to check.
     * @return True if the URI is a deep link within the app, false otherwise.
     */
    fun isDeepLink(uri: Uri): Boolean {
        // A URI counts as a deep link exactly when it can be turned into a navigation bundle.
        return getBundleFromDeepLinkIntentData(uri) != null
    }

    /**
     * Clear any current LeagueDetailsFragment from the current fragment stack
     * @param activity The current activity
     */
    fun clearLeagueDetails(activity: FragmentActivity) {
        // Clears back to and including the entry with this exact tag.
        clearTaggedFragment(activity, "LEAGUE_DETAILS_TAG")
    }

    /**
     * Clear any current LeagueSeasonEventDetailsFragment from the current fragment stack
     * @param activity The current activity
     */
    fun clearLeagueSeasonDetails(activity: FragmentActivity) {
        clearTaggedFragment(activity, "LEAGUE_SEASON_DETAILS_TAG")
    }

    /**
     * Clear any current LeagueEventDetailsFragment from the current fragment stack
     * @param activity The current activity
     */
    fun clearLeagueEventDetails(activity: FragmentActivity) {
        clearTaggedFragment(activity, "LEAGUE_EVENT_DETAILS_TAG")
    }

    /**
     * Clear any current TeamDetailsFragment from the current fragment stack
     * @param activity The current activity
     */
    fun clearTeamDetails(activity: FragmentActivity) {
        clearTaggedFragment(activity, "TEAM_DETAILS_TAG")
    }

    /**
     * Clears the cached sport templates.
     */
    fun clearTemplates() {
        // The next navigateToSportTemplate call for any identifier will resolve templates again.
        detailedSportsByIdentifier.clear()
    }

    /**
     * Immersive IO launching is currently disabled; this does nothing.
     * @param navigationData data needed to launch immersive. Such as the absolute url and media id.
     * @param activity The current activity to start from.
     */
    fun launchImmersivIO(navigationData: ARPlayerNavigationData, activity: BaseActivity) {
    }

    /**
     * launch IAPPlanChangeActivity
     */
    @JvmStatic
    fun launchIAPPlanChangeActivityForVideo(
        source: LaunchVideoSource,
        iapListNavigationData: IAPListNavigationData?
    ) {
        source.activity?.let {
            // Without navigation data, the activity's own default intent is used.
            val intent = iapListNavigationData?.let { data ->
                IAPPlanChangeActivity.intent(it, data)
            } ?: IAPPlanChangeActivity.intent(it)
            startActivityForVideo(intent, source)
        }
    }

    /**
     * launch IAPPlanListActivity
     */
    @JvmStatic
    fun launchPlanListActivityForVideo(source: LaunchVideoSource, serializedData: String? = null) {
        source.activity?.let {
            val intent = IAPPlanListActivity.intent(
                it, serializedData ?: JsonParserFactory.navigation.encodeToString(
                    IAPListNavigationData.serializer(),
                    IAPListNavigationData(IAPSubscriptionFilter.AllPlans)
                )
            )
            startActivityForVideo(intent, source)
        }
    }

    /**
     * launch IAPPlanSelectionActivity
     */
    @JvmStatic
    fun launchPlanSelectionActivityForVideo(source: LaunchVideoSource, serializedData: String? = null) {
        source.activity?.let {
            // Uses the same default all-plans payload as the plan list screen.
            val intent = IAPPlanSelectionActivity.intent(
                it, serializedData ?: JsonParserFactory.navigation.encodeToString(
                    IAPListNavigationData.serializer(),
                    IAPListNavigationData(IAPSubscriptionFilter.AllPlans)
                )
            )
            startActivityForVideo(intent, source)
        }
    }

    @JvmStatic
    fun launchManageSubscriptionsActivityForVideo(
        source: LaunchVideoSource,
        manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData
    ) {
        source.activity?.let {
            val intent = ManageSubscriptionsActivity
                .intent(it, manageSubscriptionsNavigationData)
            startActivityForVideo(intent, source)
        }
    }

    /**
     * launch AccountLinkingActivity
     */
    @JvmStatic
    fun navigateToAccountLinking(source: LaunchVideoSource, serializedData: String) {
        source.activity?.let {
            val intent = AccountLinkingActivity.intent(it, serializedData)
            startActivityForVideo(intent, source)
        }
    }

    @JvmStatic
    fun launchAccountWelcomeActivityForVideo(
        source: LaunchVideoSource,
        accountWelcomeData: AccountWelcomeNavigationData
    ) {
        source.activity?.let {
            val intent = AccountWelcomeActivity.intent(it, accountWelcomeData)
            startActivityForVideo(intent, source)
        }
    }

    /**
     * launch External Browser Activity
     */
    @JvmStatic
    fun launchExternalBrowser(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * launch LoginActivity
     */
    @JvmStatic
    fun launchLoginActivity(activity: FragmentActivity) {
        activity.startActivity(LoginPortalActivity.intent(activity))
    }

    /**
     * launch DTC LoginActivity
     */
    @JvmStatic
    fun launchLoginActivityForVideo(
        source: LaunchVideoSource,
        serializedData: String? = null
    ) {
        source.activity?.let {
            startActivityForVideo(
                DTCLoginPortalActivity.intent(
                    it,
                    serializedData
                ), source
            )
        }
    }

    /**
     * launch BDU LoginActivity
     */
    @JvmStatic
    fun launchBDULoginActivityForVideo(source: LaunchVideoSource, serializedData: String) {
        source.activity?.let {
            val intent = BduLoginActivity.intent(it, serializedData)
            startActivityForVideo(intent, source)
        }
    }

    /**
     * launch BDU Providers LoginActivity
     */
    @JvmStatic
    fun launchBDUProvidersLoginActivityForVideo(
        source: LaunchVideoSource,
        serializedData: String
    ) {
        source.activity?.let {
            val intent = BduProvidersActivity.intent(it, serializedData)
            startActivityForVideo(intent, source)
        }
    }

    /**
     * Opens the manage favourites screen.
     */
    @JvmStatic
    fun showManageFavourites(
        activity: FragmentActivity,
        analyticsContext: AnalyticsContext?,
        onboardingMode: Boolean = false
    ) {
        showManageFavourites(
            activity, analyticsContext,
            JsonParserFactory.navigation.encodeToString(
                ManageFavouritesNavigationData.serializer(),
                ManageFavouritesNavigationData(onboardingMode)
            )
        )
    }

    /**
     * Opens the manage favourites screen with already serialized navigation data.
     */
    @JvmStatic
    fun showManageFavourites(
        activity: FragmentActivity,
        analyticsContext: AnalyticsContext?,
        serializedData: String
    ) {
        activity.startActivity(FavouriteSportsActivity.intent(activity, serializedData, analyticsContext))
    }

    private fun startActivityForVideo(intent: Intent, source: LaunchVideoSource) {
        // When the source exposes a result launcher, the screen is started through it so the
        // authentication flow receives the result. Otherwise it is a plain start.
        source.authenticationFlowAware?.authenticationFlowResultLauncher?.let {
            it.launch(intent)
        } ?: source.startActivity(intent)
    }

    /**
     * Opens the link in the given package, falling back to any app able to handle it.
     */
    fun navigateToUniversalLink(activity: FragmentActivity, universalLink: String, packageName: String?) {
        // The link is first tied to the given package. If that app cannot handle it, any app that
        // handles the link is tried.
        if (packageName != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(universalLink))
                intent.setPackage(packageName)
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Retries without the package restriction.
                navigateToUniversalLink(activity, universalLink)
            }
        } else {
            navigateToUniversalLink(activity, universalLink)
        }
    }

    /**
     * launch webview/external browser for provided url
     */
    fun navigateToUniversalLink(activity: FragmentActivity, universalLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(universalLink))
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the link, it is only logged and the user sees nothing.
            Log.e(logTag, "Failed to launch universal link", e)
        }
    }

    /**
     * Launches AppSurveyDialogActivity
     */
    fun navigateToAppSurveyDialog(context: Context, appSurveyViewData: AppSurveyViewData) {
        context.startActivity(AppSurveyDialogActivity.intent(context, appSurveyViewData))
    }

    /**
     * Launches Multiplex, or the video player when multiplex is disabled
     */
    @JvmStatic
    fun navigateToMultiplex(
        activity: Activity,
        coroutineScope: LifecycleCoroutineScope,
        multiplexNavigationData: MultiplexNavigationData
    ) {
        // Picture-in-picture is blocked before either screen starts, on both branches.
        activity.setPreventGoingIntoPip(true)
        // Multiplex opens only when the flag is explicitly true. A missing configuration or flag
        // opens the single video player instead.
        if (App.instance.configuration?.multiplex?.enabled == true) {
            activity.startActivity(MultiplexActivity.intent(activity, multiplexNavigationData))
        } else {
            coroutineScope.launch {
                // Throws if the located service is not the Android implementation.
                val locationService = App.instance.serviceLocator.sportsLocationService as AndroidLocationService
                // A collection starts from the collection rather than from live. A default item
                // plays its content id as non-live.
                val videoPlayerPageNavData = when(val navDataType = multiplexNavigationData.type) {
                    is MultiplexNavigationDataType.CollectionMultiplexNavigationData ->
                        CapiCollectionVideoPlayerPageNavigationData(
                            collectionId = navDataType.collectionId,
                            showRecommendations = true
                        )
                    is MultiplexNavigationDataType.DefaultMultiplexNavigationData ->
                        DefaultVideoPlayerPageNavigationData(
                            videoViewData = VideoViewData(navDataType.defaultAxisContentId),
                            showRecommendations = true
                        )
                }
                WatchHubVideoPlayerActivity.launch(activity, locationService, videoPlayerPageNavData, null)
            }
        }
    }

    private fun navigateToDetails(
        activity: ComponentActivity, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?,
        launchModal: Boolean, clearImmediate: Boolean, fragmentCreatedCallback: ((Fragment) -> Unit)?
    ) {
        val navData = createDetailsEntry(detailedSportIdentifier, analyticsContext, targetPageTitle)

        // An activity that is not a FragmentActivity cannot host the fragment, so it always goes
        // modal, whatever launchModal says.
        if (launchModal || activity !is FragmentActivity) {
            LogHelper.LOGD(
                logTag,
                "Navigating to modal item details with [sportsIdentifier: $detailedSportIdentifier]"
            )
            // Launch modally
            val activityIntent = ModalActivity.intent(
                context = activity, fragmentClassName = navData.kClass.qualifiedName!!,
                fragmentArgs = navData.args
            )
            // Reuses the modal activity if it is already on top instead of stacking a second one.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(activityIntent)
        } else {
            LogHelper.LOGD(
                logTag,
                "Navigating to item details with [sportsIdentifier: $detailedSportIdentifier]"
            )
            // The fragment is created by class name so the same entry data serves both the modal
            // and the in-place paths.
            val detailsFragment = FragmentFactory().instantiate(
                activity.classLoader, navData.kClass.qualifiedName!!
            )
            // Every class produced by createDetailsEntry must extend TabbingSectionFragment, or
            // this cast throws.
            val tabbingPageFragment = detailsFragment as TabbingSectionFragment
            tabbingPageFragment.arguments = navData.args

            // Launch TabbingSectionFragment via Navigator
            fragmentCreatedCallback?.let {
                // A callback takes over display entirely. In that case nothing is pushed onto the
                // navigator here.
                it.invoke(tabbingPageFragment)
            } ?: showTabbingSection(activity, tabbingPageFragment, navData.tag, clearImmediate)
        }
    }

    private fun onDetailsResolved(
        activity: ComponentActivity, analyticsContext: AnalyticsContext?,
        targetPageTitle: String?, launchModal: Boolean, clearImmediate: Boolean,
        fragmentCreatedCallback: ((Fragment) -> Unit)?,
        compositeDisposable: CompositeDisposable, detailedSportIdentifier: DetailedSportIdentifier
    ) {
        // Cache page info
        detailedSportsByIdentifier[detailedSportIdentifier.sportIdentifier] = detailedSportIdentifier

        // Also save the template pages
        App.instance.addTemplatePages(
            detailedSportIdentifier.sportIdentifier.identifier,
            detailedSportIdentifier.pages
        )

        // Navigate to the details page.
        navigateToDetails(
            activity, analyticsContext, detailedSportIdentifier, targetPageTitle,
            launchModal, clearImmediate, fragmentCreatedCallback
        )

        // Dispose of the disposable.
        compositeDisposable.dispose()
    }

    private fun clearTaggedFragment(activity: FragmentActivity, tag: String) {
        // Clear back stack up to and including tagged fragment
        activity.getNavigator()?.let {
            // true also removes the tagged entry itself, not just what sits above it.
            it.clearImmediate(tag, true)
        }
    }

    private fun onResolveFailed(
        activity: ComponentActivity, analyticsContext: AnalyticsContext?,
        identifier: SportIdentifier, compositeDisposable: CompositeDisposable, throwable: Throwable
    ) {
        // A resolution failure is only logged. The user is sent to the web page when one is known.
        LogHelper.LOGE(logTag, "Failed to navigate to item details", throwable)
        openWebFallback(activity, analyticsContext, identifier)
        compositeDisposable.dispose()
    }

    /**
     * Opens the configured web page of the given item when its templates can't be resolved
     */
    private fun openWebFallback(
        activity: ComponentActivity,
        analyticsContext: AnalyticsContext?,
        identifier: SportIdentifier
    ) {
        val configuration = (activity.application as App).configuration
        // Leagues and seasons use the league web page, teams use the team page and events use
        // their own fallback URL. Players need a league with a player URL template.
        val url = when (identifier) {
            is LeagueIdentifier -> configuration?.getLeagueByDatacrunchId(identifier.datacrunchId)?.webPageUrl
            is TeamIdentifier -> configuration?.getTeamById(identifier.id)?.webPageUrl
            is EventIdentifier -> identifier.fallbackUrl
            is PlayerIdentifier -> {
                val league = identifier.leagueAbbreviation?.let {
                    configuration?.getLeagueByAbbreviation(it)
                }
                val playerTemplateUrl = league?.playerWebUrl
                // Both the league and its player template are needed. Without either, there is no
                // URL and nothing opens.
                if (league != null && playerTemplateUrl != null) {
                    identifier.buildUrlFromTemplate(playerTemplateUrl, league = league)
                } else {
                    null
                }
            }
            is LeagueSeasonIdentifier -> configuration?.getLeagueByDatacrunchId(identifier.leagueDatacrunchId)?.webPageUrl
        }

        // A null or empty URL opens nothing and logs no page view.
        if (!TextUtils.isEmpty(url)) {
            // Log the webview analytics
            (activity as? BaseActivity)?.let { baseActivity ->
                baseActivity.analyticsUseCase?.onPageView(
                    AnalyticsContext.WebviewContext(
                        parentContext = analyticsContext,
                        webviewName = getWebviewName(identifier)
                    )
                )
            }

            // Non-null is guaranteed by the isEmpty check above.
            WebHelper.launchUrl(activity, url!!)
        }
    }

    /**
     * The name is used as the webview page identifier in analytics.
     */
    private fun getWebviewName(identifier: SportIdentifier): String {
        return when (identifier) {
            is EventIdentifier -> "game details"
            is LeagueIdentifier -> "league"
            is PlayerIdentifier -> "player"
            is TeamIdentifier -> "team"
            is LeagueSeasonIdentifier -> "league season details"
        }
    }

    private fun showTabbingSection(
        activity: FragmentActivity, fragment: TabbingSectionFragment, tag: String,
        clearImmediately: Boolean = true
    ) {
        (activity as? NavigationAware)?.saveMemoryState()

        // Launch TabbingSectionFragment via Navigator
        activity.getNavigator()?.let {
            // The previous history for this tag is cleared first, then the new section is pushed
            // once the manager is ready. Without clearing, the fragment is pushed directly on top.
            if (clearImmediately) {
                // clear previous section history
                it.clearImmediate(tag, true)
                // we are launching a new section
                it.pushWhenReady(
                    activity.supportFragmentManager, TabbingSectionFragment::class,
                    fragment, tag
                )
            } else {
                it.push(fragment, tag)
            }
        }
    }

    /**
     * Navigates to the Article Reader view to display a single article.
     *
     * @param activity The [ComponentActivity] from which the Article Reader view should be launched.
     * @param analyticsContext The [AnalyticsContext] containing analytics data or context.
     * @param sectionAdTag The ad tag for the section.
     * @param articleId The ID of the article to display.
     */
    @JvmStatic
    fun navigateToArticleDetails(
        activity: ComponentActivity,
        analyticsContext: AnalyticsContext?,
        sectionAdTag: String?,
        articleId: String
    ) {
        navigateToArticleDetails(
            activity = activity,
            analyticsContext = analyticsContext,
            sectionAdTag = sectionAdTag,
            relatedArticles = listOf(RelatedArticle(id = articleId, null, null, null)),
            articleId = articleId
        )
    }

    /**
     * Navigates to the Article Reader view to display an story.
     *
     * This function launches the [SportsAcMainActivity] to display news articles related to the specified sports story.
     *
     * @param activity The [ComponentActivity] from which the Article Reader view should be launched.
     * @param analyticsContext The [AnalyticsContext] containing analytics data or context.
     * @param sectionAdTag The ad tag for the section.
     * @param relatedArticles The articles that can be browsed in the reader.
     * @param articleId The ID of the article to display.
     * @param papiCollectionId Identifier of the collection.
     */
    @JvmStatic
    fun navigateToArticleDetails(
        activity: ComponentActivity,
        analyticsContext: AnalyticsContext?,
        sectionAdTag: String?,
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String? = null
    ) {
        LogHelper.LOGD(
            logTag,
            "Navigating to article details with [articleIds: ${relatedArticles.map { it.id }}], " +
                "[articleId: $articleId]"
        )
        // Converts to the article library's model field by field, keeping the order.
        val acRelatedArticles = relatedArticles.map {
            AcRelatedArticle(
                id = it.id,
                imageUrl = it.imageUrl,
                title = it.title,
                type = it.type
            )
        }

        activity.startActivity(
            SportsAcMainActivity.intent(activity,
                AcMainNavigationData(
                    articleId = articleId,
                    relatedArticles = acRelatedArticles,
                    advertisementPathOverride = sectionAdTag,
                    papiCollectionId = papiCollectionId
                ),
                analyticsContext
            )
        )
    }

    /**
     * Opens the settings section modally, if it is configured
     */
    @JvmStatic
    fun navigateToSettings(activity: FragmentActivity, analyticsContext: BmAnalyticsContext?) {
        // Does nothing when no section of type "Settings" is configured.
        App.instance.findFirstSectionOfType("Settings")?.let { menuSection ->
            // Navigate to settings modal
            launchModalSection(activity, analyticsContext, menuSection)
        }
    }

    /**
     * Shows the calendar dialog
     */
    @JvmStatic
    @JvmOverloads
    fun launchCalendarDialog(activity: FragmentActivity, analyticsContext: AnalyticsContext?,
                             selectedDayCalendar: Calendar, validDates: Array<CalendarFragment.DateWrapper>?,
                             onCalendarDateSelectedListener: OnCalendarDateSelectedListener?,
                             menuSectionTheme: MenuSectionTheme = MenuSectionTheme.LIGHT
    ) {
        // The listener is attached before the dialog is shown, so no selection can be missed.
        CalendarFragment.createInstance(analyticsContext = analyticsContext,
            preselectDate = selectedDayCalendar, menuSectionTheme = menuSectionTheme,
            validDates = validDates
        ).let {
            onCalendarDateSelectedListener?.let { listener ->
                it.addOnCalendarDateSelectedListener(listener)
            }
            it.showSafely(activity.supportFragmentManager, CalendarFragment.TAG)
        }
    }

    /**
     * Maps each identifier type to its fragment class, back-stack tag and arguments. The when is
     * exhaustive over the identifier types handled here.
     */
    private fun createDetailsEntry(
        detailedSportIdentifier: DetailedSportIdentifier,
        analyticsContext: AnalyticsContext?, targetPageTitle: String?
    ): FragmentWithArgs {
        return when (val sportIdentifier = detailedSportIdentifier.sportIdentifier) {
            is EventIdentifier -> createEventDetailsEntry(
                detailedSportIdentifier,
                analyticsContext, targetPageTitle, sportIdentifier
            )

            is LeagueSeasonIdentifier -> createLeagueSeasonDetailsEntry(
                detailedSportIdentifier,
                analyticsContext, targetPageTitle, sportIdentifier
            )

            is LeagueIdentifier -> {
                FragmentWithArgs(
                    LeagueDetailsFragment::class, "LEAGUE_DETAILS_TAG",
                    getLeagueDetailsArgs(
                        leagueIdentifier = sportIdentifier, analyticsContext = analyticsContext,
                        detailedSportIdentifier = detailedSportIdentifier, targetPageTitle = targetPageTitle
                    )
                )
            }

            is PlayerIdentifier -> {
                FragmentWithArgs(
                    PlayerDetailsFragment::class, "PLAYER_DETAILS_TAG",
                    getPlayerDetailsArgs(
                        playerIdentifier = sportIdentifier, analyticsContext = analyticsContext,
                        detailedSportIdentifier = detailedSportIdentifier, targetPageTitle = targetPageTitle
                    )
                )
            }

            is TeamIdentifier -> {
                FragmentWithArgs(
                    TeamDetailsFragment::class, "TEAM_DETAILS_TAG",
                    getTeamDetailsArgs(
                        teamIdentifier = sportIdentifier, analyticsContext = analyticsContext,
                        detailedSportIdentifier = detailedSportIdentifier, targetPageTitle = targetPageTitle
                    )
                )
            }
        }
    }

    private fun createLeagueSeasonDetailsEntry(
        detailedSportIdentifier: DetailedSportIdentifier,
        analyticsContext: AnalyticsContext?, targetPageTitle: String?,
        sportIdentifier: LeagueSeasonIdentifier
    ) = FragmentWithArgs(
        LeagueSeasonEventDetailsFragment::class, "LEAGUE_SEASON_DETAILS_TAG - ${sportIdentifier.leagueDatacrunchId}",
        getLeagueSeasonEventDetailsArgs(
            leagueSeasonIdentifier = sportIdentifier,
            analyticsContext = analyticsContext, detailedSportIdentifier = detailedSportIdentifier,
            targetPageTitle = targetPageTitle
        )
    )

    private fun createEventDetailsEntry(
        detailedSportIdentifier: DetailedSportIdentifier,
        analyticsContext: AnalyticsContext?, targetPageTitle: String?, it: EventIdentifier
    ) = FragmentWithArgs(
        LeagueEventDetailsFragment::class, "LEAGUE_EVENT_DETAILS_TAG - ${it.eventId}",
        getEventDetailsArgs(
            eventIdentifier = it, analyticsContext = analyticsContext,
            detailedSportIdentifier = detailedSportIdentifier,
            targetPageTitle = targetPageTitle,
            homeCompetitorId = it.homeCompetitorId,
            awayCompetitorId = it.awayCompetitorId
        )
    )

    private fun getEventDetailsArgs(
        eventIdentifier: EventIdentifier, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?,
        homeCompetitorId: Int?, awayCompetitorId: Int?
    ) = LeagueEventDetailsFragment.getArgs(
        sportIdentifier = eventIdentifier, eventId = eventIdentifier.eventId,
        parentAnalyticsContext = analyticsContext, pages = detailedSportIdentifier.pages,
        targetPageTitle = targetPageTitle, eventTemplateId = detailedSportIdentifier.templateId,
        defaultPageForStatus = detailedSportIdentifier.defaultPageForStatus,
        homeCompetitorId = homeCompetitorId, awayCompetitorId = awayCompetitorId
    )

    private fun getLeagueSeasonEventDetailsArgs(
        leagueSeasonIdentifier: LeagueSeasonIdentifier, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?
    ) = LeagueSeasonEventDetailsFragment.getArgs(
        sportIdentifier = leagueSeasonIdentifier,
        eventId = leagueSeasonIdentifier.eventId,
        parentAnalyticsContext = analyticsContext, pages = detailedSportIdentifier.pages,
        targetPageTitle = targetPageTitle,
        defaultPageForStatus = detailedSportIdentifier.defaultPageForStatus.toMutableMap<EventStatus, String?>()
    )

    private fun getLeagueDetailsArgs(
        leagueIdentifier: LeagueIdentifier, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?
    ) = LeagueDetailsFragment.getArgs(
        parentAnalyticsContext = analyticsContext,
        pages = detailedSportIdentifier.pages,
        leagueIdentifier = leagueIdentifier,
        targetPageTitle = targetPageTitle
    )

    private fun getTeamDetailsArgs(
        teamIdentifier: TeamIdentifier, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?
    ) = TeamDetailsFragment.getArgs(
        parentAnalyticsContext = analyticsContext,
        pages = detailedSportIdentifier.pages,
        teamIdentifier = teamIdentifier,
        targetPageTitle = targetPageTitle
    )

    private fun getPlayerDetailsArgs(
        playerIdentifier: PlayerIdentifier, analyticsContext: AnalyticsContext?,
        detailedSportIdentifier: DetailedSportIdentifier, targetPageTitle: String?
    ) = PlayerDetailsFragment.getArgs(
        parentAnalyticsContext = analyticsContext,
        pages = detailedSportIdentifier.pages,
        playerIdentifier = playerIdentifier,
        targetPageTitle = targetPageTitle
    )

    /**
     * Fragment class, navigator tag and arguments for one details screen, used by both the modal
     * and the in-place paths.
     */
    private data class FragmentWithArgs(
        val kClass: KClass<*>,
        val tag: String,
        val args: Bundle
    )
}
