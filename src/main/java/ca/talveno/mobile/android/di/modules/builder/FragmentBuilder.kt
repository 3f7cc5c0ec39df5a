package ca.talveno.mobile.android.di.modules.builder

import ca.talveno.mobile.android.audio.radio.RadioFragment
import ca.talveno.mobile.android.calendar.CalendarFragment
import ca.talveno.mobile.android.common.fragment.DevelopmentFragment
import ca.talveno.mobile.android.customFeed.CustomFeedFragment
import ca.talveno.mobile.android.details.FuturesFragment
import ca.talveno.mobile.android.details.HighlightsFragment
import ca.talveno.mobile.android.details.LeadersFragment
import ca.talveno.mobile.android.details.LeagueDetailsFragment
import ca.talveno.mobile.android.details.LeagueEventDetailsFragment
import ca.talveno.mobile.android.details.LeagueInjuriesFragment
import ca.talveno.mobile.android.details.LeagueSeasonEventDetailsFragment
import ca.talveno.mobile.android.details.PlayerDetailsFragment
import ca.talveno.mobile.android.details.TeamDetailsFragment
import ca.talveno.mobile.android.details.TeamInjuriesFragment
import ca.talveno.mobile.android.details.TransactionsFragment
import ca.talveno.mobile.android.home.HomeFragment
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.menu.MenuPageFragment
import ca.talveno.mobile.android.onboarding.OnboardingFragment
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

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger generates a subcomponent per method here, so each listed fragment can be injected through
 * AndroidInjection; a fragment missing from this list fails at injection time, not at compile
 * time.
 */
@Module
abstract class FragmentBuilder {
    /**
     * Each method takes no arguments and is never called; Dagger reads only the return type to
     * know which fragment class gets its own injector.
     */
    @ContributesAndroidInjector
    abstract fun bindOnboardingFragment(): OnboardingFragment

    @ContributesAndroidInjector
    abstract fun bindMenuPageFragment(): MenuPageFragment

    @ContributesAndroidInjector
    abstract fun bindTransactionsFragment(): TransactionsFragment

    @ContributesAndroidInjector
    abstract fun bindHighlightsFragment(): HighlightsFragment

    @ContributesAndroidInjector
    abstract fun bindFuturesFragment(): FuturesFragment

    @ContributesAndroidInjector
    abstract fun bindLeadersFragment(): LeadersFragment

    @ContributesAndroidInjector
    abstract fun bindLeagueInjuriesFragment(): LeagueInjuriesFragment

    @ContributesAndroidInjector
    abstract fun bindTeamInjuriesFragment(): TeamInjuriesFragment

    @ContributesAndroidInjector
    abstract fun bindPlayerDetailsFragment(): PlayerDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindTeamDetailsFragment(): TeamDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindStatisticsFragment(): StatisticsFragment

    @ContributesAndroidInjector
    abstract fun bindAdvancedStatisticsFragment(): AdvancedStatisticsFragment

    @ContributesAndroidInjector
    abstract fun bindLeagueEventDetailsFragment(): LeagueEventDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindLeagueSeasonEventDetailsFragment(): LeagueSeasonEventDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindLeagueDetailsFragment(): LeagueDetailsFragment

    @ContributesAndroidInjector
    abstract fun bindScoreboardFragment(): ScoreboardFragment

    @ContributesAndroidInjector
    abstract fun bindTeamScoreboardFragment(): TeamScoreboardFragment

    @ContributesAndroidInjector
    abstract fun bindScoresFragment(): ScoresFragment

    /**
     * TabbingSectionFragment hosts other sections, but each child fragment still needs its own
     * entry here to be injected.
     */
    @ContributesAndroidInjector
    abstract fun bindTabbingSectionFragment(): TabbingSectionFragment

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindWebFragment(): WebFragment

    @ContributesAndroidInjector
    abstract fun bindCustomFeedFragment(): CustomFeedFragment

    @ContributesAndroidInjector
    abstract fun bindCalendarFragment(): CalendarFragment

    @ContributesAndroidInjector
    abstract fun bindHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun bindWidgetsFragment(): WidgetsFragment

    @ContributesAndroidInjector
    abstract fun bindWatchHubFragment(): WatchHubFragment

    /**
     * The V1 and V2 schedule fragments are separate classes, so each needs its own binding even if
     * only one is shown at a time.
     */
    @ContributesAndroidInjector
    abstract fun bindWatchHubScheduleV1Fragment(): WatchHubScheduleV1Fragment

    @ContributesAndroidInjector
    abstract fun bindWatchHubScheduleV2Fragment(): WatchHubScheduleV2Fragment

    /**
     * The method name differs from the class name; Dagger keys on the return type, so the name
     * only has to be unique within this module.
     */
    @ContributesAndroidInjector
    abstract fun bindDevelopFragment(): DevelopmentFragment

    @ContributesAndroidInjector
    abstract fun bindTimelinePageFragment(): TimelinePageFragment

    @ContributesAndroidInjector
    abstract fun bindFreeAgencyTrackerFragment(): FreeAgencyTrackerFragment

    @ContributesAndroidInjector
    abstract fun bindTradeTrackerFragment(): TradeTrackerFragment

    @ContributesAndroidInjector
    abstract fun bindDraftTrackerFragment(): DraftTrackerFragment

    /**
     * Adding a new fragment means adding one abstract method like this; the order of methods has
     * no effect.
     */
    @ContributesAndroidInjector
    abstract fun bindRadioFragment(): RadioFragment
}
