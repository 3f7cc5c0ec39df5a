package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueCollapsedState
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueOrder
import com.evtara.media.sdk.model.domain.AppearanceSetting
import com.evtara.media.sdk.model.domain.ArticleFontSizeSetting
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.widgets.model.NWConfiguration
import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.usecase.NWGameStatusConfiguration
import com.evtara.media.widgets.usecase.NWNewsFeedConfiguration
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Holds persisted user choices. Most values come both as a current read and as a Flow or Publisher
 * that emits later changes.
 */
interface UserPreferencesRepository {
    val selectedLeaguePreference: Flow<String>
    /**
     * Synchronous read of the value that selectedLeaguePreference emits.
     */
    fun getCurrentSelectedLeaguePreference(): String
    fun setSelectedLeaguePreference(filterId: String)

    val userHasExpandedBottomSheet: Publisher<Boolean>
    fun setUserHasExpandedBottomSheet()

    /**
     * Tells a topic the user has never set apart from one set to the default value, which
     * getPushTopicValue alone cannot show.
     */
    fun hasPushTopicKey(alertTopic: AlertTopicConfiguration): Boolean

    fun observePushTopic(alertTopic: AlertTopicConfiguration): Publisher<Boolean>
    fun getPushTopicValue(alertTopic: AlertTopicConfiguration): Boolean
    fun setPushTopicEnabled(alertTopic: AlertTopicConfiguration, enabled: Boolean)

    val appearanceValue: AppearanceSetting
    val appearanceSetting: Flow<AppearanceSetting>
    fun setAppearance(value: AppearanceSetting)

    /**
     * Nullable so that a splash screen that has never been shown reads as null.
     */
    val lastTimeSponsoredSplashScreenShownTimezone: DateTimeTz?
    fun setLastTimeSponsoredSplashScreenShown(date: Instant)

    fun setBettingSignUpConfirmed()
    fun isBettingSignUpConfirmed(): Boolean

    /**
     * With clearOtherBettingSlips left at its default of false, selections stored under other keys
     * are kept alongside this one.
     */
    fun setBettingSelection(key: String, value: Set<BetData>, clearOtherBettingSlips: Boolean = false)
    fun updateBettingSelection(newBetSlip: UserBettingData)
    fun isBetSlipOnboardingShown(): Flow<Boolean>
    fun setBetSlipOnboardingShown()
    fun clearBettingSelection()
    fun deleteBetSelection(betId: BetData)
    fun getUserBettingData(): UserBettingData
    fun getUserBettingDataFlow(): Flow<UserBettingData>

    val playbackHasBeenStartedValue: Boolean
    val immersiveNotificationHasBeenShownValue: Boolean
    fun setPlaybackHasBeenStarted()
    fun setImmersiveNotificationHasBeenShown()

    fun setUserHasEnabledVideosOverMobileNetworks(value: Boolean)
    val userHasEnabledVideosOverMobileNetworksValue: Boolean
    val userHasEnabledVideosOverMobileNetworks: Publisher<Boolean>

    val deviceId: String

    val scoreboardOrder: ScoreboardLeagueOrder
    val scoreboardLeagueOrderPublisher: Publisher<ScoreboardLeagueOrder?>
    fun setScoreboardOrder(scoreboardLeagueOrder: ScoreboardLeagueOrder)

    val scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState
    val scoreboardLeagueCollapsedStatePublisher: Publisher<ScoreboardLeagueCollapsedState?>
    fun setScoreboardLeagueCollapsedState(scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState)
    val manageFavouritesOnboardingCompleted: Flow<Boolean>
    fun setManageFavouritesOnboardingCompleted()
    fun setFanDuelNavigationWarningDisabled()
    fun isFanDuelNavigationWarningDisabled(): Boolean

    fun clear()

    /*Games Widget Storage*/
    fun setGamesWidgetTeam(appWidgetId: Int, entity: String)
    fun getGamesWidgetTeam(appWidgetId: Int): String
    /**
     * Emits null when no team is stored for this widget, while getGamesWidgetTeam returns a
     * non-null String.
     */
    fun getGamesWidgetTeamFlow(appWidgetId: Int): Flow<String?>

    /*News Widget Storage*/
    fun setNewsWidgetCustomFeed(appWidgetId: Int, entities: List<String>)
    fun getNewsWidgetCustomFeed(appWidgetId: Int): List<String>
    fun getNewsWidgetCustomFeedFlow(appWidgetId: Int): Flow<List<String?>>
    /**
     * The delete calls take the same appWidgetId, so a removed widget's feed and layout entries
     * can be dropped.
     */
    fun deleteNewsWidgetCustomFeed(appWidgetId: Int)
    fun getNewsWidgetLayoutPref(appWidgetId: Int): Flow<NWNewsConfigurationLayoutType>
    fun setNewsWidgetLayoutPref(appWidgetId: Int, layoutType: NWNewsConfigurationLayoutType)
    fun deleteNewsWidgetLayoutPref(appWidgetId: Int)

    /** Fonts size settings*/
    fun getArticleFontSize(): Publisher<ArticleFontSizeSetting>
    fun setArticleFontSize(value: ArticleFontSizeSetting)
    fun getArticleFontSizeValue(): ArticleFontSizeSetting

    /**
     * Takes the configuration as a String, while getWidgetConfiguration emits a parsed value or
     * null.
     */
    fun setWidgetConfiguration(configuration: String)
    fun getWidgetConfiguration(): Flow<NWConfiguration?>

    /**
     * Cached view data is keyed by its configuration, so the lookup needs the same configuration
     * that was used when saving.
     */
    fun saveLastKnownNewsWidgetViewData(viewData: NWArticleNewsViewData, configuration: NWNewsFeedConfiguration)
    /**
     * Returns null when nothing has been saved for this configuration.
     */
    fun getLastKnownNewsWidgetViewData(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData?

    fun getLastKnownGamesWidgetViewData(configuration: NWGameStatusConfiguration): NWGameStatusViewData?
    fun saveLastKnownGamesWidgetViewData(viewData: NWGameStatusViewData, configuration: NWGameStatusConfiguration)

    /** BetSlip FAB visibility flag */
    fun getFanDuelBetSlipFABVisibleFlow(): Flow<Boolean>
    fun setFanDuelBetSlipFABVisibility(visible: Boolean)

    companion object {
        // Default for a push topic that has no stored value yet, so regular topics start enabled.
        const val PUSH_TOPIC_DEFAULT_VALUE = true
        // Immersive topics instead start disabled until the user turns them on.
        const val PUSH_IMMERSIVE_TOPIC_DEFAULT_VALUE = false
    }
}
