package ca.talveno.mobile.android.navigation.menu

import android.content.Context
import android.os.Bundle

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.audio.radio.RadioFragment
import ca.talveno.mobile.android.common.fragment.BaseFragment
import ca.talveno.mobile.android.common.fragment.DevelopmentFragment
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.customFeed.CustomFeedFragment
import ca.talveno.mobile.android.details.FuturesFragment
import ca.talveno.mobile.android.details.HighlightsFragment
import ca.talveno.mobile.android.details.LeadersFragment
import ca.talveno.mobile.android.details.LeagueInjuriesFragment
import ca.talveno.mobile.android.details.TeamInjuriesFragment
import ca.talveno.mobile.android.details.TransactionsFragment
import ca.talveno.mobile.android.home.HomeFragment
import ca.talveno.mobile.android.menu.MenuPageFragment
import ca.talveno.mobile.android.scoreboard.ScoreboardFragment
import ca.talveno.mobile.android.scores.ScoresFragment
import ca.talveno.mobile.android.scores.TeamScoreboardFragment
import ca.talveno.mobile.android.settings.SettingsFragment
import ca.talveno.mobile.android.statistics.AdvancedStatisticsFragment
import ca.talveno.mobile.android.statistics.StatisticsFragment
import ca.talveno.mobile.android.timeline.TimelinePageFragment
import ca.talveno.mobile.android.tracker.draft.DraftTrackerFragment
import ca.talveno.mobile.android.tracker.freeagency.FreeAgencyTrackerFragment
import ca.talveno.mobile.android.tracker.trade.TradeTrackerFragment
import ca.talveno.mobile.android.watchhub.WatchHubFragment
import ca.talveno.mobile.android.watchhub.schedule.v1.WatchHubScheduleV1Fragment
import ca.talveno.mobile.android.watchhub.schedule.v2.WatchHubScheduleV2Fragment
import ca.talveno.mobile.android.web.WebFragment
import ca.talveno.mobile.android.widgets.WidgetsFragment

import com.evtara.media.sdk.model.configuration.navigation.page.AdvancedStatisticsPage
import com.evtara.media.sdk.model.configuration.navigation.page.CustomFeedPage
import com.evtara.media.sdk.model.configuration.navigation.page.DraftTrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.navigation.page.HighlightsPage
import com.evtara.media.sdk.model.configuration.navigation.page.HomePage
import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesDataType
import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesPage
import com.evtara.media.sdk.model.configuration.navigation.page.LeadersPage
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.RadioPage
import com.evtara.media.sdk.model.configuration.navigation.page.ScoreboardPage
import com.evtara.media.sdk.model.configuration.navigation.page.ScoresPage
import com.evtara.media.sdk.model.configuration.navigation.page.SettingsPage
import com.evtara.media.sdk.model.configuration.navigation.page.StatisticsPage
import com.evtara.media.sdk.model.configuration.navigation.page.TeamScoreboardPage
import com.evtara.media.sdk.model.configuration.navigation.page.TimelinePage
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.navigation.page.TransactionsPage
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.evtara.media.sdk.model.configuration.navigation.page.WidgetsPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.zenvazo.grandpool.extensions.orDefault

import java.io.Serializable

/**
 * Maps a navigation configuration [Page] to the concrete [BaseFragment] that renders it, and
 * stamps every result with the same set of shared arguments.
 */
object PageGenerator {
	private val logTag = LogHelper.makeLogTag(PageGenerator::class.java)

	fun generateFragment(
		context: Context,
		page: Page,
		sectionAdTag: String?,
		sectionKey: String?,
		sportIdentifier: SportIdentifier?,
		isModal: Boolean,
		forceNightMode: Boolean,
		eventId: String?,
		navigationData: Serializable? = null
	): BaseFragment {
		// The order of branches matters only for overlapping types: the first matching `is` check
		// wins, so a subtype placed below its supertype would never be reached. Any page type not
		// listed falls through to a development placeholder rather than failing.
		val fragment = when (page) {
			is WebViewPage -> WebFragment.createInstance()
			is SettingsPage -> SettingsFragment.createInstance()
			is ScoreboardPage -> ScoreboardFragment.createInstance()
			is RadioPage -> RadioFragment.createInstance()
			is CustomFeedPage -> CustomFeedFragment.createInstance()
			is ScoresPage -> ScoresFragment.createInstance(sportIdentifier)
			is MenuPage -> MenuPageFragment.createInstance(isModal)
			is StatisticsPage -> StatisticsFragment.createInstance(sportIdentifier, navigationData)
			is HighlightsPage -> HighlightsFragment.createInstance(sportIdentifier, eventId)
			is HomePage -> HomeFragment.createInstance()
			is TimelinePage -> TimelinePageFragment.createInstance(sportIdentifier, eventId)
			is WidgetsPage -> WidgetsFragment.createInstance(page, eventId ?: "", sportIdentifier)
			is AdvancedStatisticsPage -> AdvancedStatisticsFragment.createInstance(eventId ?: "", sportIdentifier)
			is TransactionsPage -> TransactionsFragment.createInstance(sportIdentifier)
			is InjuriesPage -> when (page.dataType) {
				// This inner `when` has no else branch, so it must stay exhaustive over
				// [InjuriesDataType]; adding an enum value without a branch here stops
				// compilation.
				InjuriesDataType.TEAM -> TeamInjuriesFragment.createInstance(sportIdentifier)
				InjuriesDataType.LEAGUE -> LeagueInjuriesFragment.createInstance(sportIdentifier)
			}
			is TeamScoreboardPage -> TeamScoreboardFragment.createInstance(sportIdentifier)
			is LeadersPage -> LeadersFragment.createInstance(page, sportIdentifier)
			is WatchHubPage -> WatchHubFragment.createInstance()
			is LiveScheduleV1Page -> WatchHubScheduleV1Fragment.createInstance()
			is LiveScheduleV2Page -> WatchHubScheduleV2Fragment.createInstance()
			is DraftTrackerPage -> DraftTrackerFragment.createInstance(sportIdentifier)
			is FreeAgencyTrackerPage -> FreeAgencyTrackerFragment.createInstance(sportIdentifier)
			is TradeTrackerPage -> TradeTrackerFragment.createInstance(sportIdentifier)
			is FuturesPage -> FuturesFragment.createInstance(page, sportIdentifier)
			else -> createDevelopmentFragment(context, page)
		}

		///	Build up a set of arguments that all generated fragments will receive as part
		///	of their initialization lifecycle.

		/// 1. The fragment's parent analytics context.
		val args = fragment.arguments ?: Bundle()

		// Arguments are merged into any bundle the factory already set, so keys written by a
		// `createInstance` call survive unless they collide with one of these shared keys, which
		// overwrite them.
		args.putSerializable("InstanceState.AnalyticsParentContext", fragment.parentAnalyticsContext)

		/// 2. The sports section key.
		args.putString("InstanceState.Section.Key", sportIdentifier?.identifier.orDefault(sectionKey ?: ""))

		/// 3. The page key.
		args.putString("InstanceState.Page.Key", page.key)

		/// 4. The ad section tag.
		args.putString("InstanceState.Ad.Section.Tag", sectionAdTag)

		/// 5. Should the page be force set to night mode.
		args.putBoolean("InstanceState.ForceNightMode", forceNightMode)

		///	Update the fragment's arguments.
		fragment.arguments = args

		// The section key prefers the sport identifier and falls back to `sectionKey`, then to an
		// empty string, so the stored value is never null even when both inputs are null.
		return fragment
	}

	/**
	 * Fallback for pages with no dedicated fragment; it logs a warning so unmapped page types show
	 * up in logs instead of silently rendering a placeholder.
	 */
	private fun createDevelopmentFragment(context: Context, page: Page): BaseFragment {
		LogHelper.LOGW(logTag, "Was unable to generate a specific fragment from provided page information [page: $page]; defaulting to ${DevelopmentFragment::class.java.simpleName} for development build.")
		// The placeholder shows the page title on the secondary background colour, so an unmapped
		// page is visibly distinct from a real screen.
		return DevelopmentFragment.newInstance(context, page.title, R.color.secondaryBackgroundColor)
	}
}
