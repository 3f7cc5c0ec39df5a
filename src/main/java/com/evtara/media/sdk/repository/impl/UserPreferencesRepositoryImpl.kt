package com.evtara.media.sdk.repository.impl

import korlibs.time.fromMilliseconds
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.epochToDateTimeTz
import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueCollapsedState
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueOrder
import com.evtara.media.sdk.model.domain.AppearanceSetting
import com.evtara.media.sdk.model.domain.ArticleFontSizeSetting
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.model.widgets.UserBettingDataLegacy
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.serialization.InstantSerializer
import com.evtara.media.sdk.storage.SafeSettings
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.widgets.model.NWConfiguration
import com.evtara.media.widgets.model.NWNewsConfigurationLayoutType
import com.evtara.media.widgets.usecase.NWGameStatusConfiguration
import com.evtara.media.widgets.usecase.NWNewsFeedConfiguration
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import com.russhwolf.settings.coroutines.getBooleanFlow
import com.russhwolf.settings.coroutines.getLongFlow
import com.russhwolf.settings.coroutines.getStringFlow
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import java.util.UUID

@Suppress("TooManyFunctions")
@Single
class UserPreferencesRepositoryImpl(
    private val safeSettings: SafeSettings,
    internal val json: Json,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
) : UserPreferencesRepository {

    /**
     * These defaults are encoded once, using the injected Json, so that a missing key decodes
     * through the same path as a stored value.
     */
    private val defaultCollapsedStateJson: String =
        json.encodeToString(ScoreboardLeagueCollapsedState.serializer(), ScoreboardLeagueCollapsedState(mutableMapOf()))

    private val defaultBettingDataJson: String =
        json.encodeToString(UserBettingData.serializer(), UserBettingData())

    private val defaultLeagueOrderJson: String =
        json.encodeToString(ScoreboardLeagueOrder.serializer(), ScoreboardLeagueOrder(emptyList()))

    /**
     * These publishers and flows are built once per instance. Each getter returns the same object,
     * so every observer shares one underlying settings flow.
     */
    private val expandedBottomSheetPublisher =
        safeSettings.settings.getBooleanFlow(
            USER_HAS_EXPANDED_BOTTOM_SHEET_KEY,
            false,
        ).asPublisher()

    private val videosOverMobileNetworksPublisher =
        safeSettings.settings.getBooleanFlow(
            SETTINGS_ENABLE_VIDEOS_OVER_MOBILE_NETWORKS,
            false,
        ).asPublisher()

    /**
     * A missing key reads as the default font size. valueOf maps the stored long back to a
     * setting, and the same mapping is used by getArticleFontSizeValue.
     */
    private val articleFontSizePublisher =
        safeSettings.settings.getLongFlow(
            SETTINGS_ARTICLE_FONT_SIZE_KEY,
            ArticleFontSizeSetting.DEFAULT_FONT_SIZE.fontSize,
        ).map { fontSize ->
            ArticleFontSizeSetting.valueOf(fontSize)
        }.asPublisher()

    private val collapsedStatePublisher: Publisher<ScoreboardLeagueCollapsedState?> = safeSettings.settings.getStringFlow(
        SCOREBOARD_LEAGUE_DISPLAY_STATE_KEY,
        defaultCollapsedStateJson,
    ).map { json.decodeFromString<ScoreboardLeagueCollapsedState>(ScoreboardLeagueCollapsedState.serializer(), it) }.asPublisher() as Publisher<ScoreboardLeagueCollapsedState?>

    private val leagueOrderPublisher: Publisher<ScoreboardLeagueOrder?> = safeSettings.settings.getStringFlow(
        SCOREBOARD_LEAGUE_ORDER_KEY,
        defaultLeagueOrderJson,
    ).map { json.decodeFromString(ScoreboardLeagueOrder.serializer(), it) }.asPublisher() as Publisher<ScoreboardLeagueOrder?>

    /**
     * Every emitted string goes through parseUserBettingData, so this flow never fails on a stored
     * value that cannot be decoded.
     */
    private val userBettingDataFlow = safeSettings.getStringFlow(
        SETTINGS_BETTING_SELECTION,
        defaultBettingDataJson,
    ).map(::parseUserBettingData)

    /**
     * The button is visible by default while no value has been stored.
     */
    private val fanDuelBetSlipFabVisibleFlow = safeSettings.getBooleanFlow(
        SETTINGS_FANDUEL_BETSLIP_FAB_VISIBILITY,
        true,
    )

    private val betSlipOnboardingShownFlow = safeSettings.getBooleanFlow(
        KEY_BET_SLIP_ONBOARDING_SHOWN_KEY,
        false,
    )

    /**
     * This flow and getAppearanceValue both map the stored int through AppearanceSetting.valueOf
     * with the same default, so they agree on a missing key.
     */
    private val appearanceSettingFlow = safeSettings.getIntFlow(
        SETTINGS_APPEARANCE_KEY,
        AppearanceSetting.DEFAULT_APPEARANCE.value,
    ).map { appearanceValue ->
        AppearanceSetting.valueOf(appearanceValue)
    }

    /**
     * This value lives in memory only and is not persisted, so it goes back to the all-leagues tab
     * whenever a new instance is created.
     */
    override val selectedLeaguePreference: MutableStateFlow<String> =
        MutableStateFlow(ALL_LEAGUES_TAB_ID)

    /**
     * An empty id is ignored, so the current selection is kept instead of being cleared.
     */
    override fun setSelectedLeaguePreference(filterId: String) {
        if (filterId.isNotEmpty()) {
            selectedLeaguePreference.value = filterId
        }
    }

    override fun getCurrentSelectedLeaguePreference(): String {
        return selectedLeaguePreference.value
    }

    override fun setWidgetConfiguration(configuration: String) {
        safeSettings.settings.putString(NW_CONFIGURATION_KEY, configuration)
    }

    override fun getWidgetConfiguration(): Flow<NWConfiguration> {
        // An empty string is the default for a missing key and is dropped by mapNotNull, so the
        // flow emits nothing until a configuration has been stored. A stored string that is not
        // valid JSON makes the decode throw inside the flow.
        return safeSettings.getStringFlow(NW_CONFIGURATION_KEY, "")
            .mapNotNull { configuration ->
                if (configuration.isEmpty()) {
                    null
                } else {
                    json.decodeFromString(NWConfiguration.serializer(), configuration)
                }
            }
    }

    override fun setScoreboardOrder(scoreboardLeagueOrder: ScoreboardLeagueOrder) {
        safeSettings.settings.putString(
            SCOREBOARD_LEAGUE_ORDER_KEY,
            json.encodeToString(ScoreboardLeagueOrder.serializer(), scoreboardLeagueOrder),
        )
    }

    /**
     * A missing key decodes the empty default order. A stored string that cannot be decoded
     * throws, with no fallback.
     */
    override val scoreboardOrder: ScoreboardLeagueOrder get() {
        val stringOrder = safeSettings.settings.getString(SCOREBOARD_LEAGUE_ORDER_KEY, defaultLeagueOrderJson)

        return json.decodeFromString(ScoreboardLeagueOrder.serializer(), stringOrder)
    }

    override val scoreboardLeagueOrderPublisher: Publisher<ScoreboardLeagueOrder?> get() =
        leagueOrderPublisher

    override fun setScoreboardLeagueCollapsedState(scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState) {
        safeSettings.settings.putString(
            SCOREBOARD_LEAGUE_DISPLAY_STATE_KEY,
            json.encodeToString(ScoreboardLeagueCollapsedState.serializer(), scoreboardLeagueCollapsedState),
        )
    }

    /**
     * A missing key gives an empty collapsed-state map. A value that cannot be decoded throws.
     */
    override val scoreboardLeagueCollapsedState: ScoreboardLeagueCollapsedState get() {
        val stringValue = safeSettings.settings.getString(
            SCOREBOARD_LEAGUE_DISPLAY_STATE_KEY,
            defaultCollapsedStateJson,
        )
        return json.decodeFromString(ScoreboardLeagueCollapsedState.serializer(), stringValue)
    }

    override val scoreboardLeagueCollapsedStatePublisher: Publisher<ScoreboardLeagueCollapsedState?> get() =
        collapsedStatePublisher

    /**
     * Returns null when no time was ever stored. The stored instant is shown with the device's
     * current local offset, not the offset in force when it was saved.
     */
    override val lastTimeSponsoredSplashScreenShownTimezone: DateTimeTz? get() {
        return readLastTimeSponsoredSplashScreenShown()?.let { instant ->
            val epochMs = instant.toEpochMilliseconds()
            val offset = timezoneOffsetProvider.localOffsetMillis
            // For example an offset of -18000000 ms gives a DateTimeTz at UTC-5 for the same
            // instant.
            DateTimeTz.epochToDateTimeTz(epochMs, TimeSpan.fromMilliseconds(offset))
        }
    }

    override fun setLastTimeSponsoredSplashScreenShown(date: Instant) {
        safeSettings.settings.putString(
            LAST_TIME_SPONSORED_SCREEN_SHOWN,
            json.encodeToString(InstantSerializer, date),
        )
    }

    override fun setImmersiveNotificationHasBeenShown() {
        safeSettings.settings.putBoolean(IMMERSIVE_NOTIFICATION_HAS_BEEN_SHOWN_KEY, true)
    }

    override val immersiveNotificationHasBeenShownValue: Boolean get() {
        return safeSettings.settings.getBoolean(IMMERSIVE_NOTIFICATION_HAS_BEEN_SHOWN_KEY, false)
    }

    private fun readLastTimeSponsoredSplashScreenShown(): Instant? {
        return safeSettings.settings
            .getStringOrNull(LAST_TIME_SPONSORED_SCREEN_SHOWN)
            ?.let { json.decodeFromString(InstantSerializer, it) }
    }

    override val manageFavouritesOnboardingCompleted: Flow<Boolean> get() {
        return safeSettings.getBooleanFlow(MANAGE_FAVOURITES_ONBOARDING_COMPLETED_KEY, false)
    }

    override fun setManageFavouritesOnboardingCompleted() {
        safeSettings.settings.putBoolean(MANAGE_FAVOURITES_ONBOARDING_COMPLETED_KEY, true)
    }

    override fun setNewsWidgetCustomFeed(appWidgetId: Int, entities: List<String>) {
        val entitiesStringBuilder = StringBuilder()
        // Entities are joined with a comma and no escaping, so an entity containing a comma comes
        // back split into several entries on read. For example ["a","b"] is stored as "a,b".
        entities.forEachIndexed { index, entity ->
            entitiesStringBuilder.append(entity)
            if (index < entities.size - 1) {
                entitiesStringBuilder.append(",")
            }
        }
        val entitiesString = entitiesStringBuilder.toString()
        safeSettings.settings.putString("$NEWS_WIDGET_CUSTOM_FEED$appWidgetId", entitiesString)
    }

    override fun getNewsWidgetCustomFeed(appWidgetId: Int): List<String> =
        safeSettings.settings.getString("$NEWS_WIDGET_CUSTOM_FEED$appWidgetId", "").let { entities ->
            if (entities.isNotEmpty()) {
                entities.split(",")
            } else {
                emptyList()
            }
        }

    /**
     * Only the custom feed for this widget is removed. Its layout preference and cached view data
     * are kept.
     */
    override fun deleteNewsWidgetCustomFeed(appWidgetId: Int) {
        safeSettings.settings.remove("$NEWS_WIDGET_CUSTOM_FEED$appWidgetId")
    }

    /**
     * An empty or missing value maps to an empty list here, because splitting an empty string
     * would otherwise give a list with one empty string.
     */
    override fun getNewsWidgetCustomFeedFlow(appWidgetId: Int): Flow<List<String>> {
        return safeSettings.getStringFlow("$NEWS_WIDGET_CUSTOM_FEED$appWidgetId", "")
            .map { entities ->
                if (entities.isNotEmpty()) {
                    entities.split(",")
                } else {
                    emptyList()
                }
            }
    }

    override fun setNewsWidgetLayoutPref(appWidgetId: Int, layoutType: NWNewsConfigurationLayoutType) {
        safeSettings.settings.putString("$NEWS_WIDGET_LAYOUT_PREFS$appWidgetId", layoutType.layoutName)
    }

    override fun getNewsWidgetLayoutPref(appWidgetId: Int): Flow<NWNewsConfigurationLayoutType> {
        return safeSettings.getStringFlow(
            "$NEWS_WIDGET_LAYOUT_PREFS$appWidgetId",
            NWNewsConfigurationLayoutType.NEWS_FEED.layoutName,
        ).mapNotNull { storedLayout ->
            NWNewsConfigurationLayoutType.fromLayoutName(storedLayout)
        }
    }

    override fun deleteNewsWidgetLayoutPref(appWidgetId: Int) {
        safeSettings.settings.remove("$NEWS_WIDGET_LAYOUT_PREFS$appWidgetId")
    }

    override fun setGamesWidgetTeam(appWidgetId: Int, entity: String) {
        safeSettings.settings.putString("$NW_GAMES_WIDGET_KEY$appWidgetId", entity)
    }

    /**
     * Returns an empty string when no team is stored for this widget id.
     */
    override fun getGamesWidgetTeam(appWidgetId: Int): String =
        safeSettings.settings.getString("$NW_GAMES_WIDGET_KEY$appWidgetId", "")

    override fun getGamesWidgetTeamFlow(appWidgetId: Int): Flow<String> {
        return safeSettings.getStringFlow("$NW_GAMES_WIDGET_KEY$appWidgetId", "")
    }

    override fun saveLastKnownNewsWidgetViewData(
        viewData: NWArticleNewsViewData,
        configuration: NWNewsFeedConfiguration,
    ) {
        // The configuration's string form is part of the key, so a cached entry is only found
        // again when the same configuration produces the same toString output.
        safeSettings.settings.putString(
            "$NW_NEWS_VIEW_DATA_KEY$configuration",
            Json.encodeToString(
                NWArticleNewsViewData.serializer(),
                viewData,
            ),
        )
    }

    override fun getLastKnownNewsWidgetViewData(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData? =
        safeSettings.settings.getStringOrNull("$NW_NEWS_VIEW_DATA_KEY$configuration")?.let { encodedValue ->
            Json.decodeFromString(NWArticleNewsViewData.serializer(), encodedValue)
        }

    override val userHasExpandedBottomSheet: Publisher<Boolean> get() =
        expandedBottomSheetPublisher

    override fun setUserHasExpandedBottomSheet() {
        safeSettings.settings.putBoolean(USER_HAS_EXPANDED_BOTTOM_SHEET_KEY, true)
    }

    override val userHasEnabledVideosOverMobileNetworksValue: Boolean get() =
        safeSettings.settings.getBoolean(SETTINGS_ENABLE_VIDEOS_OVER_MOBILE_NETWORKS, false)

    override val userHasEnabledVideosOverMobileNetworks: Publisher<Boolean> get() =
        videosOverMobileNetworksPublisher

    override val appearanceSetting: Flow<AppearanceSetting> get() =
        appearanceSettingFlow

    override val appearanceValue: AppearanceSetting get() =
        AppearanceSetting.valueOf(
            safeSettings.settings.getInt(
                SETTINGS_APPEARANCE_KEY,
                AppearanceSetting.DEFAULT_APPEARANCE.value,
            ),
        )

    override fun getArticleFontSize(): Publisher<ArticleFontSizeSetting> =
        articleFontSizePublisher

    override fun getArticleFontSizeValue(): ArticleFontSizeSetting =
        ArticleFontSizeSetting.valueOf(
            safeSettings.settings.getLong(
                SETTINGS_ARTICLE_FONT_SIZE_KEY,
                ArticleFontSizeSetting.DEFAULT_FONT_SIZE.fontSize,
            ),
        )

    override fun setAppearance(value: AppearanceSetting) {
        safeSettings.settings.putInt(SETTINGS_APPEARANCE_KEY, value.value)
    }

    override fun setArticleFontSize(value: ArticleFontSizeSetting) {
        safeSettings.settings.putLong(SETTINGS_ARTICLE_FONT_SIZE_KEY, value.fontSize)
    }

    override fun setUserHasEnabledVideosOverMobileNetworks(value: Boolean) {
        safeSettings.settings.putBoolean(SETTINGS_ENABLE_VIDEOS_OVER_MOBILE_NETWORKS, value)
    }

    override fun setPlaybackHasBeenStarted() {
        safeSettings.settings.putBoolean(PLAYBACK_HAS_BEEN_STARTED_KEY, true)
    }

    override fun setPushTopicEnabled(alertTopic: AlertTopicConfiguration, enabled: Boolean) {
        safeSettings.settings.putBoolean(alertTopic.pushTopicKey(), enabled)
    }

    override fun observePushTopic(alertTopic: AlertTopicConfiguration): Publisher<Boolean> {
        // Immersive topics default to off and all other topics default to on while no value is
        // stored. hasPushTopicKey tells a stored value apart from this default.
        return safeSettings.settings.getBooleanFlow(
            alertTopic.pushTopicKey(),
            alertTopic.alertType != AlertTopicConfiguration.AlertTopicType.IMMERSIVE, // disable by default if immersive
        ).asPublisher()
    }

    override fun hasPushTopicKey(alertTopic: AlertTopicConfiguration): Boolean {
        return safeSettings.settings.hasKey(alertTopic.pushTopicKey())
    }

    /**
     * This must use the same default rule as observePushTopic, so that a one-off read and the
     * observed flow agree before anything has been stored.
     */
    override fun getPushTopicValue(alertTopic: AlertTopicConfiguration): Boolean =
        safeSettings.settings.getBoolean(
            alertTopic.pushTopicKey(),
            alertTopic.alertType != AlertTopicConfiguration.AlertTopicType.IMMERSIVE, // disable by default if immersive
        )

    override val playbackHasBeenStartedValue: Boolean get() =
        safeSettings.settings.getBoolean(PLAYBACK_HAS_BEEN_STARTED_KEY, false)

    override fun setBettingSelection(
        key: String,
        value: Set<BetData>,
        clearOtherBettingSlips: Boolean,
    ) {
        // Read, merge and write are separate steps, so two calls running at once can each start
        // from the same stored slips, and the later write keeps only its own change.
        val userBettingData = parseUserBettingData(safeSettings.settings.getString(SETTINGS_BETTING_SELECTION, defaultBettingDataJson))

        // With clearOtherBettingSlips the result keeps only the slip for this key. Otherwise every
        // stored slip is kept and the one for this key is replaced, because the right-hand map
        // wins on a key clash in Map plus.
        val gameToClear = if (clearOtherBettingSlips) {
            emptyMap()
        } else {
            userBettingData.gameBettingSlips
        }

        // Every slip written here gets the current wall-clock time in epoch milliseconds as its
        // lastModifiedDateEpoch, even when the selections did not change.
        updateBettingSelection(
            UserBettingData(
                gameBettingSlips = gameToClear + mapOf(
                    key to UserBettingData.GameBettingSlip(
                        bets = value,
                        lastModifiedDateEpoch = Clock.System.now().toEpochMilliseconds(),
                    ),
                ),
            ),
        )
    }

    override fun setBettingSignUpConfirmed() =
        safeSettings.settings.putBoolean(SETTINGS_BETTING_SIGN_UP_NAVIGATION_CONFIRMED, true)

    override fun isBettingSignUpConfirmed(): Boolean =
        safeSettings.settings.getBoolean(SETTINGS_BETTING_SIGN_UP_NAVIGATION_CONFIRMED, false)

    override fun isFanDuelNavigationWarningDisabled(): Boolean =
        safeSettings.settings.getBoolean(
            SETTINGS_FAN_DUAL_NAVIGATION_WARNING,
            false,
        )

    override fun setFanDuelNavigationWarningDisabled() =
        safeSettings.settings.putBoolean(SETTINGS_FAN_DUAL_NAVIGATION_WARNING, true)

    /**
     * This writes the given data in full and replaces whatever was stored before. It does not
     * merge with the stored slips.
     */
    override fun updateBettingSelection(newBetSlip: UserBettingData) {
        safeSettings.settings.putString(
            SETTINGS_BETTING_SELECTION,
            json.encodeToString(newBetSlip),
        )
    }

    override fun getUserBettingData(): UserBettingData =
        parseUserBettingData(safeSettings.settings.getString(SETTINGS_BETTING_SELECTION, defaultBettingDataJson))

    /**
     * The stored data goes through the same tolerant parse first, so a legacy or damaged value is
     * saved back in the current shape after the bet is removed.
     */
    override fun deleteBetSelection(betId: BetData) {
        val userBettingData = parseUserBettingData(safeSettings.settings.getString(SETTINGS_BETTING_SELECTION, defaultBettingDataJson))
        val userBettingDataWithDeletedBet = userBettingData.removeBet(betId)

        safeSettings.settings.putString(
            SETTINGS_BETTING_SELECTION,
            json.encodeToString(UserBettingData.serializer(), userBettingDataWithDeletedBet),
        )
    }

    override fun getUserBettingDataFlow(): Flow<UserBettingData> {
        return userBettingDataFlow
    }

    /**
     * An empty UserBettingData is written instead of removing the key, so readers see a decodable
     * empty value either way.
     */
    override fun clearBettingSelection() {
        val data = json.encodeToString(UserBettingData.serializer(), UserBettingData())
        safeSettings.settings.putString(SETTINGS_BETTING_SELECTION, data)
    }

    override fun getFanDuelBetSlipFABVisibleFlow(): Flow<Boolean> = fanDuelBetSlipFabVisibleFlow

    override fun setFanDuelBetSlipFABVisibility(visible: Boolean) {
        safeSettings.settings.putBoolean(SETTINGS_FANDUEL_BETSLIP_FAB_VISIBILITY, visible)
    }

    override fun setBetSlipOnboardingShown() {
        safeSettings.settings.putBoolean(KEY_BET_SLIP_ONBOARDING_SHOWN_KEY, true)
    }

    override fun isBetSlipOnboardingShown(): Flow<Boolean> {
        return betSlipOnboardingShownFlow
    }

    /**
     * This uses the same key scheme as the news cache: the configuration's toString output is
     * appended to the prefix, and a missing entry gives null.
     */
    override fun getLastKnownGamesWidgetViewData(configuration: NWGameStatusConfiguration): NWGameStatusViewData? =
        safeSettings.settings.getStringOrNull("$NW_GAMES_VIEW_DATA_KEY$configuration")?.let { encodedValue ->
            Json.decodeFromString(NWGameStatusViewData.serializer(), encodedValue)
        }

    override fun saveLastKnownGamesWidgetViewData(
        viewData: NWGameStatusViewData,
        configuration: NWGameStatusConfiguration,
    ) {
        safeSettings.settings.putString(
            "$NW_GAMES_VIEW_DATA_KEY$configuration",
            Json.encodeToString(NWGameStatusViewData.serializer(), viewData),
        )
    }

    // Tries the legacy format first, then the current one, falling back to empty betting data
    @Suppress("SwallowedException")
    fun parseUserBettingData(encodedString: String) = let {
        try {
            json.decodeFromString(UserBettingDataLegacy.serializer(), encodedString)
        } catch (e: IllegalArgumentException) {
            null
        }?.toUserBettingData() ?: let {
            try {
                json.decodeFromString(UserBettingData.serializer(), encodedString)
            } catch (e: IllegalArgumentException) {
                null
            } ?: UserBettingData()
        }
    }

    /**
     * This wipes every key in the settings store, including the device id, betting data and all
     * per-widget entries, not just the keys named in this class.
     */
    override fun clear() {
        safeSettings.settings.clear()
    }

    /**
     * The id is created once and then persisted, so later calls return the same value until
     * clear() removes it. Two first calls racing each other can each produce and store a different
     * UUID.
     */
    override val deviceId: String get() {
        val storedDeviceUuid = safeSettings.settings.getStringOrNull(DEVICE_ID)
        return storedDeviceUuid ?: UUID.randomUUID()
            .toString()
            .also { uuid ->
                safeSettings.settings.putString(DEVICE_ID, uuid)
            }
    }

    companion object {
        private const val USER_HAS_EXPANDED_BOTTOM_SHEET_KEY = "USER_HAS_EXPANDED_BOTTOM_SHEET_KEY"
        private const val SETTINGS_ENABLE_VIDEOS_OVER_MOBILE_NETWORKS = "SETTINGS_ENABLE_VIDEOS_OVER_MOBILE_NETWORKS"
        private const val SETTINGS_ARTICLE_FONT_SIZE_KEY = "SETTINGS_ARTICLE_FONT_SIZE_KEY"
        private const val SCOREBOARD_LEAGUE_DISPLAY_STATE_KEY = "SCOREBOARD_LEAGUE_DISPLAY_STATE_KEY"
        private const val SCOREBOARD_LEAGUE_ORDER_KEY = "SCOREBOARD_LEAGUE_ORDER_KEY"
        private const val SETTINGS_BETTING_SELECTION = "BETTING_SELECTION"
        private const val SETTINGS_FANDUEL_BETSLIP_FAB_VISIBILITY = "FANDUEL_BETSLIP_FAB_VISIBILITY"
        private const val KEY_BET_SLIP_ONBOARDING_SHOWN_KEY = "BET_SLIP_ONBOARDING_SHOWN"
        private const val SETTINGS_APPEARANCE_KEY = "SETTINGS_APPEARANCE_KEY"
        private const val ALL_LEAGUES_TAB_ID = "ALL_LEAGUES_TAB_ID"
        private const val NW_CONFIGURATION_KEY = "NW_CONFIGURATION_KEY"
        private const val LAST_TIME_SPONSORED_SCREEN_SHOWN = "LAST_TIME_SPONSORED_SCREEN_SHOWN"
        private const val IMMERSIVE_NOTIFICATION_HAS_BEEN_SHOWN_KEY = "IMMERSIVE_NOTIFICATION_HAS_BEEN_SHOWN_KEY"
        private const val MANAGE_FAVOURITES_ONBOARDING_COMPLETED_KEY = "MANAGE_FAVOURITES_ONBOARDING_COMPLETED_KEY"
        private const val NEWS_WIDGET_CUSTOM_FEED = "NEWS_WIDGET_CUSTOM_FEED"
        private const val NEWS_WIDGET_LAYOUT_PREFS = "NEWS_WIDGET_LAYOUT_PREFS"
        private const val NW_GAMES_WIDGET_KEY = "NW_GAMES_WIDGET_KEY"
        private const val NW_NEWS_VIEW_DATA_KEY = "NW_NEWS_VIEW_DATA_KEY"
        private const val NW_GAMES_VIEW_DATA_KEY = "NW_GAMES_VIEW_DATA_KEY"
        private const val PLAYBACK_HAS_BEEN_STARTED_KEY = "PLAYBACK_HAS_BEEN_STARTED_KEY"
        private const val SETTINGS_BETTING_SIGN_UP_NAVIGATION_CONFIRMED = "BETTING_SIGN_UP_NAVIGATION_CONFIRMED"
        private const val SETTINGS_FAN_DUAL_NAVIGATION_WARNING = "FAN_DUAL_NAVIGATION_WARNING"
        private const val DEVICE_ID = "DEVICE_ID"
    }
}

/**
 * One key per topic tag, so two topic configurations with the same tag share a single stored
 * value.
 */
private fun AlertTopicConfiguration.pushTopicKey(): String = "PUSH_TOPIC_$tag"
