package ca.talveno.mobile.android.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.TransitionUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.grandpool.grandPool
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.navigation.menu.SectionGenerator
import ca.talveno.mobile.android.scoreboard.ScoreboardBoxScoreUrlBuilder
import com.evtara.media.articles.home.AcMainActivity
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.Navigation
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationDataType

/**
 * MainActivity deeplinks open in place, never as a modal, and have no fallback, so unsupported
 * types do nothing here.
 */
fun MainActivity.handleNewIntentNavigation(intent: Intent, fade: Boolean) {
    handleNewIntentNavigation(
        intent = intent,
        fade = fade,
        launchModal = false,
    )
}

/**
 * Here every sport target opens as a modal. Page, league or content links this activity cannot
 * route are opened in the browser with the original uri.
 */
fun AcMainActivity.handleNewIntentNavigation(intent: Intent, uri: Uri) {
    handleNewIntentNavigation(
        intent = intent,
        fade = false,
        launchModal = true,
        fallBackAction = {
            openUriInBrowser(this, uri)
        }
    )
}

fun ComponentActivity.handleNewIntentNavigation(intent: Intent, fade: Boolean, launchModal: Boolean, fallBackAction: () -> Unit = { }) {
    val activity = this
    // Both early returns leave the "Source" extra on the intent, so a later call with
    // configuration loaded can still handle the same deeplink.
    val navigationValue = getNavigationValue() ?: return
    val configuration = getAppConfiguration() ?: return

    // Routing reads the intent extras unless a "TargetDeeplink.Url" is present and parses into a
    // bundle. If it does not parse, the original extras are kept.
    var bundle = intent.extras
    val targetDeeplinkUrl = bundle?.getString("TargetDeeplink.Url", null)
    if (targetDeeplinkUrl != null) {
        val uri = Uri.parse(targetDeeplinkUrl)
        val providerBundle = getBundleFromDeepLinkIntentData(uri)
        if (providerBundle != null) {
            bundle = providerBundle
        }
    }

    if (bundle != null) {
        val source = bundle.getString("Source", null)
        // Only bundles marked as deeplinks are routed, matched case-insensitively. Any other
        // source just has "Source" removed at the end.
        if (!source.isNullOrEmpty() && source.equals("DeepLink", true)) {
            val type = bundle.getString("DeepLink.Type", null)
            val targetOrigin = bundle.getString("TargetOrigin.Name", null)
            val analyticsContext = getOriginAnalyticsContext(targetOrigin)
            // A missing "DeepLink.Type" leaves type null. A null never equals a type name, so no
            // branch runs and only the final cleanup happens.
            if (type.equals("page", true)) {
                // Team or League Page
                val page = bundle.getString("TargetTeam.Id", null)
                // The id is checked against teams first, then leagues. Team and unknown-id paths
                // remove "Source" and return early. The league path reaches the common removal at
                // the end.
                if (!page.isNullOrEmpty()) {
                    bundle.remove("TargetTeam.Id")
                    val teams = configuration.teams
                    if (teams.any { it.id == page }) {
                        val team = teams.first { it.id == page }
                        navigateToTeamSection(activity, team, analyticsContext, null, launchModal)
                        // Removing "Source" marks the intent as consumed, so handling it again
                        // does not navigate a second time.
                        intent.removeExtra("Source")
                        return
                    } else {
                        val leagues = configuration.leagues
                        val league = leagues.firstOrNull { it.id == page }
                        if (league != null) {
                            navigateToTeamSection(activity, league, analyticsContext, null, launchModal)
                        } else {
                            intent.removeExtra("Source")
                            return
                        }
                    }
                } else {
                    // page does not contains any IDs. Navigate to the page by its title in corresponding sections instead.
                    if (activity is MainActivity) {
                        val sectionName = bundle.getString("TargetSection.Title", null)
                        val sectionPagetitle = bundle.getString("TargetPage.Title", null)
                        val subSectionName = bundle.getString("TargetSubSection.Title", null)
                        val subSectionPageTitle = bundle.getString("TargetSubPage.Title", null)
                        // Without a section title there is nothing to search, so nothing happens
                        // and no fallback runs.
                        if (sectionName != null) {
                            navigateToSectionByTitles(activity, sectionName, sectionPagetitle, subSectionName, subSectionPageTitle, analyticsContext)
                        }
                    } else {
                        fallBackAction()
                    }
                }
            } else if (type.equals("content", true)) {
                // Video (VOD)
                if (activity !is BaseActivity) {
                    fallBackAction()
                } else {
                    val videoId = bundle.getString("TargetVideo.Id", null)
                    if (!videoId.isNullOrEmpty()) {
                        val videoSource = VideoUtils.getLaunchVideoSource(activity)
                        // The deeplink's origin context wins. Otherwise the activity's own parent
                        // context is used.
                        VideoUtils.launchVideo(videoSource, videoId, emptyList(), analyticsContext ?: activity.parentAnalyticsContext)
                    }
                }
            } else if (type.equals("article", true)) {
                // Article
                val articleId = bundle.getString("TargetArticle.Id", null)
                if (!articleId.isNullOrEmpty()) {
                    val baseActivity = activity as? BaseActivity
                    // Activities that are not BaseActivity navigate with a null ad tag.
                    val adTag = baseActivity?.getSectionAdTag()
                    NavigationUtils.navigateToArticleDetails(activity, analyticsContext, adTag, articleId)
                    // Fade is applied only after article navigation, and only when requested by
                    // the caller.
                    applyFadeTransition(activity, fade)
                }
            } else if (type.equals("boxscore", true)) {
                val leagueAbbr = bundle.getString("TargetLeague.Abbr", null)
                val gameId = bundle.getString("TargetGame.Code", null)
                // "TargetEvent.Id" defaults to the game code. getString also returns that default
                // when the stored value is null, so eventId is non-null once gameId passes the
                // check below.
                val eventId = bundle.getString("TargetEvent.Id", gameId)
                val sharedApp = App.instance
                val appConfiguration = sharedApp.configuration
                // The app configuration is read again here because the fallback scoreboard URL
                // comes from its scoreboard settings.
                if (!leagueAbbr.isNullOrEmpty() && !gameId.isNullOrEmpty() && appConfiguration != null) {
                    // The league's own game score URL is preferred. If the abbreviation matches no
                    // league, or that league has none, the app-wide default URL is used.
                    val defaultScoreboardUrl = leagueAbbr.let { configuration.getLeagueByAbbreviation(it)?.gameScoreWebUrl } ?: appConfiguration.scoreboard.defaultGameScoreWebUrl
                    // Safe to assert because eventId falls back to the non-empty gameId checked
                    // above.
                    val boxscoreUrl = ScoreboardBoxScoreUrlBuilder.buildUrl(defaultScoreboardUrl, leagueAbbr, gameId, eventId!!)
                    val eventIdentifier = EventIdentifier(
                        eventId = eventId,
                        leagueAbbr = leagueAbbr,
                        fallbackUrl = boxscoreUrl
                    )
                    // Box scores always open modally, whatever launchModal the caller passed. The
                    // same holds for events below.
                    NavigationUtils.navigateToSportTemplate(
                        activity = activity,
                        analyticsContext = analyticsContext,
                        identifier = eventIdentifier,
                        launchModal = true,
                    )
                }
            } else if (type.equals("league", true)) {
                // League
                val abbr = bundle.getString("TargetLeague.Abbr", null)
                // The original title is read before the put below overwrites it, so the title
                // fallback uses the requested section, not Sports.
                val sectionName = bundle.getString("TargetSection.Title", null)
                val pageTitle = bundle.getString("TargetPage.Title", null)
                val sportsSection = navigationValue.menu.bottomSections.firstOrNull{ it.isOfType("Sports") }
                // If no bottom section is of type "Sports", this stores null under the key.
                bundle.putString("TargetSection.Title", sportsSection?.title)
                bundle.remove("TargetLeague.Abbr")

                if (!abbr.isNullOrEmpty()) {
                    // The abbreviation match is case-insensitive. An unknown league does nothing
                    // and does not fall back to title routing.
                    val league = configuration.leagues.firstOrNull { it.abbreviation.equals(abbr, true) }
                    if (league != null) {
                        navigateToTeamSection(activity, league, analyticsContext, pageTitle, launchModal)
                    }
                } else {
                    // page does not contains any IDs. Navigate to the page by its titles in corresponding sections
                    if (activity is MainActivity) {
                        if (sectionName != null) {
                            navigateToSectionByTitles(activity, sectionName, pageTitle, null, null, analyticsContext)
                        }
                    } else {
                        fallBackAction()
                    }
                }
            } else if (type.equals("event", true)) {
                val abbr = bundle.getString("TargetLeague.Abbr", null)
                val eventId = bundle.getString("TargetEvent.Id", null)

                val pageTitle = bundle.getString("TargetPage.Title", null)
                // Both the league abbreviation and the event id are required. Either one missing
                // means no navigation.
                if (!abbr.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
                    val eventIdentifier = EventIdentifier(eventId = eventId, leagueAbbr = abbr,)
                    NavigationUtils.navigateToSportTemplate(
                        activity = activity,
                        analyticsContext = analyticsContext,
                        identifier = eventIdentifier,
                        targetSectionPageTitle = pageTitle,
                        launchModal = true,
                    )
                }
            } else if (type.equals("team", true)) {
                // Team
                val teamId = bundle.getString("TargetTeam.Id", null)
                val pageTitle = bundle.getString("TargetPage.Title", null)
                if (!teamId.isNullOrEmpty()) {
                    // An unknown team id does nothing and triggers no fallback.
                    val team = configuration.getTeamByDatacrunchId(teamId)
                    team?.let {
                        NavigationUtils.navigateToSportTemplate(activity,
                            analyticsContext,
                            it.toIdentifier(),
                            pageTitle,
                            launchModal,
                        )
                    }
                }
            } else if (type.equals("player", true)) {
                // Player
                val teamId = bundle.getString("TargetTeam.Id", null)
                val playerProviderId = bundle.getString("TargetPlayer.SeoId", null)
                // -1 is the "absent" sentinel, so a real player id of -1 cannot be deeplinked.
                val playerDatacrunchId = bundle.getInt("TargetPlayer.Id", DeeplinkBundle.NON_VALID_ID)
                val pageTitle = bundle.getString("TargetPage.Title", null)
                // All three ids are required before lookup. Both the team and its main league must
                // then resolve, or nothing opens.
                if (!teamId.isNullOrEmpty() && !playerProviderId.isNullOrEmpty() && playerDatacrunchId != DeeplinkBundle.NON_VALID_ID) {
                    val team = configuration.getTeamByDatacrunchId(teamId)
                    if (team != null) {
                        // The same team id string is used here for the main-league lookup.
                        val league = configuration.getMainLeagueForTeamSeoId(teamId)
                        if (league != null) {
                            val leagueCompetitorId = team.mainLeagueCompetitorId
                            val leagueAbbreviation = league.abbreviation

                            val playerIdentifier = PlayerIdentifier(
                                playerId = playerDatacrunchId,
                                playerSeoId = playerProviderId,
                                competitorId = leagueCompetitorId,
                                leagueAbbreviation = leagueAbbreviation
                            )

                            NavigationUtils.navigateToSportTemplate(
                                activity = activity,
                                analyticsContext = analyticsContext,
                                identifier = playerIdentifier,
                                targetSectionPageTitle = pageTitle,
                                launchModal = launchModal,
                            )
                        }
                    }
                }
            } else if (type.equals("team-player", true)) {
                // Player
                val teamLeagueAbbr = bundle.getString("TargetLeague.Abbr", null)
                val playerProviderId = bundle.getString("TargetPlayer.SeoId", null)
                // This variant trusts the league abbreviation from the link instead of resolving
                // the team. That is why mainLeagueCompetitorId stays null.
                val playerDatacrunchId = bundle.getInt("TargetPlayer.Id", DeeplinkBundle.NON_VALID_ID)
                val pageTitle = bundle.getString("TargetPage.Title", null)
                if (!teamLeagueAbbr.isNullOrEmpty() && !playerProviderId.isNullOrEmpty() && playerDatacrunchId != DeeplinkBundle.NON_VALID_ID) {
                    val playerIdentifier = PlayerIdentifier(
                        playerId = playerDatacrunchId,
                        playerSeoId = playerProviderId,
                        competitorId = null,
                        leagueAbbreviation = teamLeagueAbbr
                    )

                    NavigationUtils.navigateToSportTemplate(
                        activity = activity,
                        analyticsContext = analyticsContext,
                        identifier = playerIdentifier,
                        targetSectionPageTitle = pageTitle,
                        launchModal = launchModal,
                    )
                }
            } else if (type.equals("grandpool", true)) {
                // Grand Pool
                val destination = bundle.getString("GrandPool.Destination", null)
                // The destination may be null. It is passed through unchanged.
                grandPool.launchGrandPool(activity, destination)
            } else if (type.equals("betting", true)) {
                val destination = bundle.getString("Betting.Destination", null)
                // A null or unknown destination matches nothing, so nothing opens.
                if (destination.equals("betslip", ignoreCase = true)) {
                    BettingSlipPageActivity.launch(
                        activity = activity,
                        view = (activity as? MainActivity)?.binding?.betSlipComposable
                    )
                }
            } else if (type.equals("multiplex", true)) {
                // An empty collection id skips navigation, and "Source" is still cleared below.
                val collectionId = bundle.getString("Multiplex.CollectionId", null)
                if (!collectionId.isNullOrEmpty()) {
                    NavigationUtils.navigateToMultiplex(
                        activity = activity,
                        coroutineScope = activity.lifecycleScope,
                        multiplexNavigationData = MultiplexNavigationData(
                            type = collectionId.let { MultiplexNavigationDataType.CollectionMultiplexNavigationData(it) }
                        )
                    )
                }
            }
        }
    }

    // Clearing "Source" stops a repeated delivery of this intent from being treated as a deeplink
    // again.
    intent.removeExtra("Source")
}

/**
 * Generate AnalyticsContext based on originName.
 */
private fun getOriginAnalyticsContext(origin: String?): AnalyticsContext? {
    // Only the "native_widget" origin gets a context. Every other origin, including null, yields
    // null so that callers fall back to their own context.
    if (origin == "native_widget") return AnalyticsContext.NativeWidgetContext(null)
    return null
}

/**
 * Launch a modal section with the given targetPageTitle
 */
fun MainActivity.handleTopSectionDeeplink(
    targetSection: MenuSection,
    targetPageTitle: String? = null,
    targetSubSection: MenuSection? = null,
    targetSubPageTitle: String? = null,
    analyticsContext: AnalyticsContext? = null
) {
    // Launch the modal section for the target section
    NavigationUtils.launchModalSection(
        activity = this,
        analyticsContext = analyticsContext,
        targetSection = targetSection,
        targetPageTitle = targetPageTitle
    )

    // If a subsection is provided, launch it with its page title as well
    if (targetSubSection != null) {
        // The subsection's analytics parent is the enclosing section, not the caller's context.
        val subSectionAnalyticsContext = AnalyticsContext.SectionContext.RegularSectionContext(
            sectionName = targetSection.title,
        )
        NavigationUtils.launchModalSection(
            activity = this,
            analyticsContext = subSectionAnalyticsContext,
            targetSection = targetSubSection,
            targetPageTitle = targetSubPageTitle
        )
    }
}

private fun getAppConfiguration(): Configuration? {
    return App.instance.configuration
}

private fun getNavigationValue(): Navigation.Value? {
    val configuration = getAppConfiguration()
    return configuration?.navigation
}

/**
 * Returns the list of navigation sections from the app menu
 */
private fun getNavigationSections(): List<MenuSection>? {
    return getNavigationValue()?.menu?.getAllSections()
}

/**
 * Selects the given section in the bottom navigation.
 */
private fun selectBottomSection(activity: MainActivity, targetSection: MenuSection) {
    val index = activity.binding.bottomNavigation.getSectionIndex(targetSection)
    // -1 means the section is not in the bottom navigation, so nothing is selected.
    if (index == -1) {
        return
    }
    activity.binding.bottomNavigation.performSelectedSectionClick(index)
}

/**
 * Navigates to the sport template of the given team or league
 */
private fun navigateToTeamSection(
    activity: ComponentActivity,
    team: TeamEntity,
    analyticsContext: AnalyticsContext?,
    targetSectionPageTitle: String? = null,
    launchModal: Boolean = false,
) {
    val identifier = team.toIdentifier() ?: return
    NavigationUtils.navigateToSportTemplate(
        activity = activity,
        analyticsContext = analyticsContext,
        identifier = identifier,
        targetSectionPageTitle = targetSectionPageTitle,
        launchModal = launchModal,
    )
}


/**
 * Select the correct section and navigate to the target subsection
 */
private fun navigateToSectionByTitles(
    activity: MainActivity,
    targetSectionTitle: String?,
    targetSectionPageTitle: String?,
    targetSubSectionTitle: String?,
    targetSubSectionPagetitle: String?,
    analyticsContext: AnalyticsContext?
) {
    val navigationSections = getNavigationSections() ?: return
    val targetSection = findSectionByTitle(navigationSections, targetSectionTitle)
    val indexedPage = findIndexedPageByTitle(targetSection?.pages, targetSectionPageTitle)
    // Only MenuPage carries categories. Other page types leave subSections null, so no subsection
    // is resolved.
    val sectionPagePair = indexedPage?.value?.let { page ->
        page as? MenuPage
    }
    // from the target page, get the categories and flatten them into a list of MenuSection
    val subSections = sectionPagePair?.categories?.flatMap { category ->
        category.sections
    }
    val targetSubSection = findSectionByTitle(subSections, targetSubSectionTitle)
    // A subsection or page found without its parent section is ignored. Routing needs the section.
    if (targetSection != null) {
        // Route to the correct section with the target params
        routeToSection(activity, targetSection, indexedPage?.value, targetSectionPageTitle, targetSubSection, targetSubSectionPagetitle, analyticsContext)
    }
}

/**
 * Routes to the bottom section or to the top (modal) section that contains the target section
 */
private fun routeToSection(activity: MainActivity, targetSection: MenuSection, targetPage: Page?, targetPageTitle: String?, targetSubSection: MenuSection?, targetSubPageTitle: String?, analyticsContext: AnalyticsContext?) {
    val navigation = getNavigationValue()?.menu ?: return
    // A section found in neither bottom nor top sections is silently ignored.
    if (navigation.bottomSections.contains(targetSection)) {
        resetAndShowBottomSection(activity, targetSection, targetPage, targetPageTitle, targetSubSection, targetSubPageTitle, analyticsContext)
    } else if (navigation.topSections.contains(targetSection)) {
        activity.handleTopSectionDeeplink(targetSection, targetPageTitle, targetSubSection, targetSubPageTitle, analyticsContext)
    }
}

/**
 * Selects the given section in the UI and resets the back stack.
 */
private fun resetAndShowBottomSection(activity: MainActivity, targetSection: MenuSection, targetPage: Page?, targetPageTitle: String?, targetSubSection: MenuSection?, targetSubPageTitle: String?, analyticsContext: AnalyticsContext?) {
    // The back stack is cleared before waiting for the fragment, so pushes made later land on an
    // empty navigator.
    activity.navigator.clear()
    // A null section accepts whatever tabbing fragment is current or is created next.
    runWhenSectionFragmentReady(activity, null) { sectionFragment ->
        selectOrPushSectionPage(targetSection, targetPageTitle, targetSubSection, activity, analyticsContext, targetSubPageTitle, targetPage, sectionFragment)
    }
}

/**
 * Applies fade animations if required after navigation
 */
private fun applyFadeTransition(activity: ComponentActivity, fade: Boolean) {
    if(fade) {
        TransitionUtils.overrideTransition(activity, 0, R.anim.activity_enter_fade_stay, R.anim.activity_exit_fade_stay)
    }
}

/**
 * Returns a section in a list by its title
 */
private fun findSectionByTitle(
    navigationSections: List<MenuSection>?,
    targetSectionTitle: String?
) = navigationSections?.firstOrNull {
    it.title.equals(targetSectionTitle, true)
}

/**
 * Returns a page with its index in a list by its title
 */
private fun findIndexedPageByTitle(
    pages: List<Page>?,
    targetPageTitle: String?
) = pages?.withIndex()?.firstOrNull{
    it.value.title.equals(targetPageTitle, true)
}

/**
 * Selects the correct BottomSection and selects the target sub-section on it
 */
private fun selectOrPushSectionPage(
    targetSection: MenuSection,
    targetPageTitle: String?,
    targetSubSection: MenuSection?,
    activity: MainActivity,
    analyticsContext: AnalyticsContext?,
    targetSubPageTitle: String?,
    targetPage: Page?,
    sectionFragment: TabbingSectionFragment
) {
    // The target is already showing, so only the page and subsection are applied, without
    // reselecting the tab.
    if (sectionFragment.section == targetSection) {
        // Select the specific page (if found) on the existing fragment
        sectionFragment.setPageSelected(targetPageTitle, true)
        // If deeplink has target subsection, push the subsection for the nested navigation
        if (targetSubSection != null) {
            val view = SectionGenerator.generateFragment(targetSubSection, analyticsContext ?: sectionFragment.getCurrentPageAnalyticsContext(), targetSubPageTitle)
            activity.navigator.push(view)
        }
        return
    }

    // Select the Cached/New fragment on the bottom navigation
    selectBottomSection(activity, targetSection)
    // Selecting the tab is enough when there is no page or subsection to open afterwards.
    if (targetPage == null && targetSubSection == null) {
        return
    }

    // This waits for the fragment of the newly selected section. The old sectionFragment is still
    // passed for its analytics context fallback.
    runWhenSectionFragmentReady(activity, targetSection) { fragment ->
        pushSectionAfterSelect(targetPage, activity, targetPageTitle, targetSubSection, analyticsContext, sectionFragment, targetSubPageTitle, fragment)
    }
}

/**
 * Open the subsection or page on the section
 */
private fun pushSectionAfterSelect(
    targetPage: Page?,
    activity: MainActivity,
    targetPageTitle: String?,
    targetSubSection: MenuSection?,
    analyticsContext: AnalyticsContext?,
    sectionFragment: TabbingSectionFragment,
    targetSubPageTitle: String?,
    fragment: TabbingSectionFragment
) {
    if (targetPage != null) {
        val currentTabbingSectionFragment = activity.currentTabbingSectionFragment
        // The page is selected on the activity's current tabbing fragment, not on the fragment
        // passed in.
        currentTabbingSectionFragment?.setPageSelected(targetPageTitle, true)
    }

    // If deeplink has target subsection, push the subsection for the nested navigation
    if (targetSubSection != null) {
        // The subsection's analytics falls back to the previously shown fragment's current page
        // context.
        val pushedSection = SectionGenerator.generateFragment(targetSubSection, analyticsContext ?: sectionFragment.getCurrentPageAnalyticsContext(), targetSubPageTitle)
        activity.navigator.push(pushedSection)
    }
}

/**
 * Defers running the navigation logic until the Fragment corresponding to the target section is visible
 */
private fun runWhenSectionFragmentReady(
    activity: MainActivity,
    section: MenuSection?,
    callback: (TabbingSectionFragment) -> Unit
) {
    val existing = activity.currentTabbingSectionFragment
    // With no fragment yet, or a fragment for a different section, the callback is deferred until
    // a matching view is created.
    if (existing != null && (section == null || existing.section == section)) {
        callback(existing)
        return
    }

    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                // Fragments other than TabbingSectionFragment are skipped and the listener stays
                // registered.
                val sectionFragment = f as? TabbingSectionFragment ?: return
                val sectionForFragment = sectionFragment.section
                if (section == null || sectionForFragment == section) {
                    // The listener is unregistered before the callback runs, so fragments the
                    // callback creates cannot trigger it again. If no matching fragment ever
                    // appears, it stays registered.
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    // Run once the transaction that created the view is done: the callback switches
                    // stacks, which a FragmentManager refuses while it executes transactions.
                    v.post { callback(sectionFragment) }
                }
            }
        },
        // we use recursive as true to execute the callback for any nested fragment
        true
    )
}

private fun openUriInBrowser(activity: AcMainActivity, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // This starts a plain ACTION_VIEW, so the system chooses the handler for the uri.
    activity.startActivity(intent)
}
