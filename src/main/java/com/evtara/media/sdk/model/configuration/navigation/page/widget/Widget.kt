package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.model.nextgensports.EventStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Serializable
sealed class Widget : java.io.Serializable {

    abstract val type: String
    open val title: String? = null
    open val header: Header? = null
    open val hasTabs: Boolean = false
    open val hasPages: Boolean = false
    /**
     * Raw status strings as received; they are turned into EventStatus values by
     * getVisibilityByGameStatusEvent, and an empty list gives no statuses.
     */
    protected open val statusVisibility: List<String> = listOf()

    companion object {

        // Decoding with this serializer only resolves subclasses when the Json instance is built
        // with serializerModule; without it, polymorphic lookup has no registered subclasses.
        val serializer = PolymorphicSerializer(Widget::class)
        // Built lazily, so the module with all its subclass registrations is created once, on
        // first access.
        val serializerModule by lazy {
            createSerializersModule()
        }

        private fun createSerializersModule(): SerializersModule {
            return SerializersModule {
                // Every concrete Widget must be registered here to be decoded under its own serial
                // name; a subclass left out is silently decoded as UnknownWidget by the default
                // below.
                polymorphic(Widget::class) {
                    subclass(AdWidget::class, AdWidget.serializer())
                    subclass(AtBatWidget::class, AtBatWidget.serializer())
                    subclass(BettingWidget::class, BettingWidget.serializer())
                    subclass(AdvancedBettingWidget::class, AdvancedBettingWidget.serializer())
                    subclass(BettingRecordWidget::class, BettingRecordWidget.serializer())
                    subclass(BioWidget::class, BioWidget.serializer())
                    subclass(ComparativeStatsWidget::class, ComparativeStatsWidget.serializer())
                    subclass(DivisionStandingsWidget::class, DivisionStandingsWidget.serializer())
                    subclass(GameLogWidget::class, GameLogWidget.serializer())
                    subclass(LastGamesWidget::class, LastGamesWidget.serializer())
                    subclass(
                        LeaderboardStandingsWidget::class,
                        LeaderboardStandingsWidget.serializer()
                    )
                    subclass(LeadersWidget::class, LeadersWidget.serializer())
                    subclass(MatchUpsWidget::class, MatchUpsWidget.serializer())
                    subclass(NewsWidget::class, NewsWidget.serializer())
                    subclass(
                        PlayerActivityReportWidget::class,
                        PlayerActivityReportWidget.serializer()
                    )
                    subclass(PlayerAwardsWidget::class, PlayerAwardsWidget.serializer())
                    subclass(PlayerCareerWidget::class, PlayerCareerWidget.serializer())
                    subclass(PlayerGameLogWidget::class, PlayerGameLogWidget.serializer())
                    subclass(PlayerNewsReportWidget::class, PlayerNewsReportWidget.serializer())
                    subclass(
                        PlayerScoutingReportWidget::class,
                        PlayerScoutingReportWidget.serializer()
                    )
                    subclass(PlayerStatsWidget::class, PlayerStatsWidget.serializer())
                    subclass(PodiumWidget::class, PodiumWidget.serializer())
                    subclass(PreviousWinnersWidget::class, PreviousWinnersWidget.serializer())
                    subclass(RacingResultsWidget::class, RacingResultsWidget.serializer())
                    subclass(RaceLeadersWidget::class, RaceLeadersWidget.serializer())
                    subclass(ScheduleWidget::class, ScheduleWidget.serializer())
                    subclass(ScoreByPeriodWidget::class, ScoreByPeriodWidget.serializer())
                    subclass(ScoringSummaryWidget::class, ScoringSummaryWidget.serializer())
                    subclass(SeasonMatchUpsWidget::class, SeasonMatchUpsWidget.serializer())
                    subclass(
                        SeasonStatsPerPeriodWidget::class,
                        SeasonStatsPerPeriodWidget.serializer()
                    )
                    subclass(ShotsChartWidget::class, ShotsChartWidget.serializer())
                    subclass(SoccerCardsWidget::class, SoccerCardsWidget.serializer())
                    subclass(
                        SoccerSubstitutionsWidget::class,
                        SoccerSubstitutionsWidget.serializer()
                    )
                    subclass(StartingGridWidget::class, StartingGridWidget.serializer())
                    subclass(StartingLineupWidget::class, StartingLineupWidget.serializer())
                    subclass(TeamLeadersWidget::class, TeamLeadersWidget.serializer())
                    subclass(TestWidget::class, TestWidget.serializer())
                    subclass(TrackInfoWidget::class, TrackInfoWidget.serializer())
                    // UnknownWidget is also registered by name, so it round-trips when encoded and
                    // decoded explicitly, not only as the fallback.
                    subclass(UnknownWidget::class, UnknownWidget.serializer())
                    subclass(WinProbabilityWidget::class, WinProbabilityWidget.serializer())
                    subclass(RacingStandingsWidget::class, RacingStandingsWidget.serializer())
                    subclass(GameFlowChartWidget::class, GameFlowChartWidget.serializer())
                    subclass(PlayerPropsWidget::class, PlayerPropsWidget.serializer())
                    subclass(PreviousMatchupsWidget::class, PreviousMatchupsWidget.serializer())
                    subclass(
                        MostProfitableTeamsWidget::class,
                        MostProfitableTeamsWidget.serializer()
                    )
                    subclass(TournamentOddsWidget::class, TournamentOddsWidget.serializer())
                    subclass(FieldPerformanceWidget::class, FieldPerformanceWidget.serializer())
                    subclass(StandingsWidget::class, StandingsWidget.serializer())
                }

                // Any type discriminator without a registered subclass falls back to UnknownWidget
                // rather than failing, so new widget types sent by the server do not break
                // decoding of the whole page.
                polymorphicDefaultDeserializer(Widget::class) { defaultDeserializer(it) }

            }
        }

        // Any widget type that is not registered is decoded as UnknownWidget.
        private fun defaultDeserializer(serialName: String?): DeserializationStrategy<out Widget> {
            return UnknownWidget.serializer()
        }
    }

    @Serializable
    data class Header(
        val title: String = "",
        val subtitle: String? = null,
        val showTitleLogo: Boolean = false,
        val titleLogoUrl: String? = null,
        val showSponsorLogo: Boolean = false,
        val sponsorTitle: String? = null,
        val sponsorLogoUrl: String? = null,
        val sponsorWebUrl: String? = null,
        val sponsorUniversalLinkUrl: String? = null,
        val sponsorPackageName: String? = null
    ) : java.io.Serializable

    /**
     * Example: statusVisibility of ["LIVE", "bogus"] gives a single status if one EventStatus
     * lists "live" among its keys, and "bogus" is skipped.
     */
    fun getVisibilityByGameStatusEvent(): List<EventStatus> {
        // Each status string maps to the first EventStatus whose keys contain it, ignoring case;
        // strings matching no status are dropped, so an empty or unrecognised list yields an empty
        // result.
        return statusVisibility.mapNotNull { str ->
            EventStatus.values().firstOrNull { eventStatus ->
                eventStatus.keys.any { it.equals(str, ignoreCase = true) }
            }
        }
    }

}
