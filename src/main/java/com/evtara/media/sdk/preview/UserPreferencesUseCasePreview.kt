package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueCollapsedState
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueOrder
import com.evtara.media.sdk.model.domain.AppearanceSetting
import com.evtara.media.sdk.model.domain.ArticleFontSizeSetting
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.widgets.model.NWConfiguration
import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.usecase.NWGameStatusConfiguration
import com.evtara.media.widgets.usecase.NWNewsFeedConfiguration
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

class UserPreferencesUseCasePreview : UserPreferencesUseCase {

    /**
     * A getter, so each read builds a new flow and a new NWConfiguration holding one league and
     * one team; the team's leagueId "1" matches the league's id.
     */
    override fun getWidgetConfiguration(): Flow<NWConfiguration?> =
        flowOf(
        NWConfiguration(
                leagues = listOf(
                        NWConfiguration.NWLeague(
                                datacrunchId = "1",
                                dapi = "Hockey",
                                abbreviation = "LNH",
                                sport = "NHL",
                                rolloverTime = null,
                                isFavorite = true,
                                isNextGen = false,
                        )
                ),
                teams = listOf(
                        NWConfiguration.NWTeam(
                                competitorId = 1,
                                datacrunchId = "1",
                                name = "Sénateurs",
                                dapi = "Team",
                                leagueDataCrunchId = "1",
                                logoUrl = "url",
                                logoUrlDark = "url",
                                isFavorite = true,
                        )
                )
        )
)
    /**
     * Nothing is observed, so widgetConfiguration never emits a second value.
     */
    override fun observeConfigChanges() {}
    override fun setWidgetConfiguration(configuration: String) { }

    /**
     * Built once and shared, unlike the other publishers here, which are created on every read.
     */
    private val expandedBottomSheetPublisher = flowOf(true).asPublisher()
    override val userHasExpandedBottomSheet: Publisher<Boolean>
        get() = expandedBottomSheetPublisher

    override fun setUserHasExpandedBottomSheet() {
        // no-op
    }

    override val userHasEnabledVideosOverMobileNetworksValue: Boolean
        get() = true

    override val userHasEnabledVideosOverMobileNetworks: Publisher<Boolean>
        get() = flowOf(true).asPublisher()

    override fun setUserHasEnabledVideosOverMobileNetworks(value: Boolean) { /* No-op */ }

    override val immersiveNotificationHasBeenShownValue: Boolean
        get() = true

    override fun setImmersiveNotificationHasBeenShown() { /* No-op */ }

    override val playbackHasBeenStartedValue: Boolean
        get() = true

    override fun setPlaybackHasBeenStarted() { /* No-op */ }

    /**
     * The appWidgetId is ignored; every widget gets the same two feeds.
     */
    override fun getNewsWidgetCustomFeed(appWidgetId: Int): List<String> {
        return listOf("NHL", "NFL")
    }

    /**
     * Wraps the plain getter so the flow and the direct read always agree.
     */
    override fun getNewsWidgetCustomFeedFlow(appWidgetId: Int): Flow<List<String>> {
        return flowOf(getNewsWidgetCustomFeed(appWidgetId))
    }

    override fun setNewsWidgetCustomFeed(appWidgetId: Int, entities: List<String>) { }

    /**
     * Same team id for every widget, and never null even though the flow type allows null.
     */
    override fun getGamesWidgetTeam(appWidgetId: Int): String {
        return "178"
    }

    override fun getGamesWidgetTeamFlow(appWidgetId: Int): Flow<String?> {
        return flowOf(getGamesWidgetTeam(appWidgetId))
    }

    override fun setGamesWidgetTeam(appWidgetId: Int, entity: String) { }

    override fun getPushTopicValue(alertTopic: AlertTopicConfiguration): Boolean {
        return true
    }

    override fun setPushTopicEnabled(alertTopic: AlertTopicConfiguration, enabled: Boolean) { }

    override fun deleteNewsWidgetCustomFeed(appWidgetId: Int) { }

    override fun deleteNewsWidgetLayoutPref(appWidgetId: Int) { }

    /**
     * Always NEWS_FEED, even after a delete; null is never emitted.
     */
    override fun getNewsWidgetLayoutPref(appWidgetId: Int): Flow<NWNewsConfigurationLayoutType> {
        return flowOf(NWNewsConfigurationLayoutType.NEWS_FEED)
    }

    override fun setNewsWidgetLayoutPref(
        appWidgetId: Int,
        layoutType: NWNewsConfigurationLayoutType
    ) { }

    private val bettingSignUpConfirmed = true
    override fun isBettingSignUpConfirmed(): Boolean =
        bettingSignUpConfirmed

    override fun setBettingSignUpConfirmed() {
        // no-op
    }

    override fun setBetSlipOnboardingShown() {
        // no-op
    }

    /**
     * False while isBettingSignUpConfirmed is true, so a preview shows the bet slip onboarding
     * after sign-up.
     */
    private val betSlipOnboardingShownFlow = flowOf(false)

    override fun isBetSlipOnboardingShown(): Flow<Boolean> {
        return betSlipOnboardingShownFlow
    }

    override fun setBettingSelection(key: String, value: Set<BetData>, clearOtherBettingSlips: Boolean) {
        // no-op
    }

    override fun deleteBetSelection(betId: BetData) {
        // no-op
    }

    override fun updateBettingSelection(newBetSlip: UserBettingData) {
        // no-op
    }

    override fun clearBettingSelection() {
        // no-op
    }

    /**
     * Rebuilt on every read. Slip "1" holds all four selections and slip "2" only the first, 11;
     * each slip was last changed at epoch millisecond 1.
     */
    override fun getUserBettingData(): UserBettingData
        {
            val availableSelections = listOf(11, 12, 13, 21)
            val selectedSelection = availableSelections[0]
            val createGameBettingSlip =
                { selectionIds: List<Int> ->
                    UserBettingData.GameBettingSlip(
                        bets = selectionIds
                            .map { BetData("market", it) }
                            .toSet(),
                        lastModifiedDateEpoch = 1
                    )
                }
            return UserBettingData(
                mapOf(
                    "1" to createGameBettingSlip(availableSelections),
                    "2" to createGameBettingSlip(listOf(selectedSelection))
                )
            )
        }

    /**
     * Takes one snapshot at collection time; the setters above never make it emit again.
     */
    override fun getUserBettingDataFlow(): Flow<UserBettingData> =
        flowOf(getUserBettingData())

    override fun isFanDuelNavigationWarningDisabled(): Boolean =
        true

    override fun setFanDuelNavigationWarningDisabled() {
        // no-op
    }

    override fun getFanDuelBetSlipFABVisibleFlow() = flowOf(value = true)

    override fun setFanDuelBetSlipFABVisibility(visible: Boolean) {
        // no-op
    }

    /**
     * Matches currentSelectedLeaguePreference so the flow and the direct read agree.
     */
    override val selectedLeaguePreference: Flow<String>
        get() = flowOf("ALL_LEAGUES_TAB_ID")

    override fun setSelectedLeaguePreference(filterId: String) {
        // no-op
    }

    override fun getCurrentSelectedLeaguePreference(): String =
        "ALL_LEAGUES_TAB_ID"

    /**
     * Read from the clock on each access, so the value moves forward and never reflects
     * setLastTimeSponsoredSplashScreenShown.
     */
    override val lastTimeSponsoredSplashScreenShownTimezone: DateTimeTz
        get() = DateTimeTz.nowLocal()

    override fun setLastTimeSponsoredSplashScreenShown(date: Instant) {
        // no-op
    }

    override fun getLastKnownNewsWidgetViewData(configuration: NWNewsFeedConfiguration): com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData {
        return NWArticleNewsViewData.Loading
    }

    override fun saveLastKnownNewsWidgetViewData(
        viewData: com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData,
        configuration: NWNewsFeedConfiguration
    ) {
        // no-op
    }

    override fun getLastKnownGamesWidgetViewData(configuration: NWGameStatusConfiguration): NWGameStatusViewData {
        // The 30 is only handed to the Loading constructor; the stored view data is never read
        // because nothing is saved.
        return NWGameStatusViewData.Loading(30)
    }

    override fun saveLastKnownGamesWidgetViewData(
        viewData: NWGameStatusViewData,
        configuration: NWGameStatusConfiguration
    ) {
        // no-op
    }

    override val manageFavouritesOnboardingCompleted: Flow<Boolean>
        get() = flowOf(true)

    override fun setManageFavouritesOnboardingCompleted() {
        // no-op
    }

    /**
     * Matches the order emitted by scoreboardLeagueOrderPublisher.
     */
    override val scoreboardOrder: ScoreboardLeagueOrder
        get() = ScoreboardLeagueOrder(leaguesOrder = listOf("NFL", "NBA", "NHL"))

    override val scoreboardLeagueOrderPublisher: Publisher<ScoreboardLeagueOrder?>
        get() = flowOf(ScoreboardLeagueOrder(leaguesOrder = listOf("NFL", "NBA", "NHL"))).asPublisher() as Publisher<ScoreboardLeagueOrder?>

    override fun setScoreboardOrder(scoreboardLeagueOrder: ScoreboardLeagueOrder) {
        // no-op
    }

    /**
     * NFL and NHL collapsed, NBA expanded, matching the publisher. A new mutable map is built on
     * each read, so changes to one copy don't reach the next.
     */
    override val scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState
        get() = ScoreboardLeagueCollapsedState(mutableMapOf("NFL" to true, "NBA" to false, "NHL" to true))

    override val scoreboardLeagueCollapsedStatePublisher: Publisher<ScoreboardLeagueCollapsedState?>
        get() = flowOf(ScoreboardLeagueCollapsedState(mutableMapOf("NFL" to true, "NBA" to false, "NHL" to true))).asPublisher() as Publisher<ScoreboardLeagueCollapsedState?>

    override fun setScoreboardLeagueCollapsedState(
        scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState
    ) {
        // no-op
    }

    override fun clear() {
        // no-op
    }

    override fun getArticleFontSizeValue(): ArticleFontSizeSetting =
        ArticleFontSizeSetting.MEDIUM

    override fun getArticleFontSize(): Publisher<ArticleFontSizeSetting> =
        flowOf(ArticleFontSizeSetting.MEDIUM).asPublisher()

    override fun setArticleFontSize(value: ArticleFontSizeSetting) {
        // no-op
    }

    override val appearanceValue: AppearanceSetting
        get() = AppearanceSetting.DEFAULT_APPEARANCE

    override val appearanceSetting: Flow<AppearanceSetting>
        get() = flowOf(AppearanceSetting.DEFAULT_APPEARANCE)

    override fun setAppearance(value: AppearanceSetting) {
        // no-op
    }

    override fun observePushTopic(alertTopic: AlertTopicConfiguration): Publisher<Boolean> {
        return flowOf(true).asPublisher()
    }

    /**
     * Reports every topic as present and enabled, in line with getPushTopicValue and
     * observePushTopic.
     */
    override fun hasPushTopicKey(alertTopic: AlertTopicConfiguration): Boolean {
        return true
    }
    
    override val pushTopics: Publisher<Set<String>>
        get() = flowOf(setOf("TOPIC1", "TOPIC2")).asPublisher()

    override val deviceId: String
        get() = "123456789"
    
}
