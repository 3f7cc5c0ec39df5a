package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Implements both kotlinx and java.io Serializable, so instances can be decoded from JSON and also
 * passed through platform bundles.
 */
@Serializable
sealed class WidgetsConfiguration<T : WidgetsSportConfiguration> : java.io.Serializable {
    abstract val type: String
    /**
     * Per-sport settings keyed by a string; the type parameter fixes which settings class each
     * widget carries.
     */
    abstract val sports: Map<String, T>
    abstract val nextGenSports: Map<String, T>

    companion object {
        // Resolving a concrete subclass needs serializerModule installed in the Json instance;
        // without it, decoding through this serializer cannot find any subclass.
        val serializer: PolymorphicSerializer<WidgetsConfiguration<*>> = PolymorphicSerializer(WidgetsConfiguration::class)
        // Kotlin's default lazy is synchronized, so the module is built once, on first access,
        // even under concurrent use.
        private val serializerModuleLazy = lazy { createSerializerModule() }

        private fun createSerializerModule(): SerializersModule = SerializersModule {
            polymorphic(WidgetsConfiguration::class) {
                // A new widget configuration must be registered here; otherwise its JSON decodes
                // as UnknownConfiguration instead of its own class.
                subclass(AdvancedBettingConfiguration::class, AdvancedBettingConfiguration.serializer())
                subclass(BettingRecordConfiguration::class, BettingRecordConfiguration.serializer())
                subclass(BettingConfiguration::class, BettingConfiguration.serializer())
                subclass(LastGamesConfiguration::class, LastGamesConfiguration.serializer())
                subclass(ScoreByPeriodConfiguration::class, ScoreByPeriodConfiguration.serializer())
                subclass(ScoringSummaryConfiguration::class, ScoringSummaryConfiguration.serializer())
                subclass(GameLogConfiguration::class, GameLogConfiguration.serializer())
                subclass(ComparativeStatsConfiguration::class, ComparativeStatsConfiguration.serializer())
                subclass(SeasonStatsPerPeriodConfiguration::class, SeasonStatsPerPeriodConfiguration.serializer())
                subclass(AtBatConfiguration::class, AtBatConfiguration.serializer())
                subclass(StartingLineupConfiguration::class, StartingLineupConfiguration.serializer())
                subclass(MatchUpsConfiguration::class, MatchUpsConfiguration.serializer())
                subclass(
                    PlayerActivityReportWidgetConfiguration::class,
                    PlayerActivityReportWidgetConfiguration.serializer()
                )
                subclass(TeamLeadersConfiguration::class, TeamLeadersConfiguration.serializer())
                subclass(PlayerCareerConfiguration::class, PlayerCareerConfiguration.serializer())
                subclass(PlayerGameLogConfiguration::class, PlayerGameLogConfiguration.serializer())
                subclass(DivisionStandingsConfiguration::class, DivisionStandingsConfiguration.serializer())
                subclass(PreviousWinnersConfiguration::class, PreviousWinnersConfiguration.serializer())
                subclass(RacingResultsConfiguration::class, RacingResultsConfiguration.serializer())
                subclass(StartingLineupConfiguration::class, StartingLineupConfiguration.serializer())
                subclass(PlayerStatsWidgetConfiguration::class, PlayerStatsWidgetConfiguration.serializer())
                subclass(BioInfoConfiguration::class, BioInfoConfiguration.serializer())
                subclass(LeadersConfiguration::class, LeadersConfiguration.serializer())
                subclass(PlayerPropsConfiguration::class, PlayerPropsConfiguration.serializer())
                subclass(MostProfitableTeamsConfiguration::class, MostProfitableTeamsConfiguration.serializer())
                subclass(PreviousMatchupsConfiguration::class, PreviousMatchupsConfiguration.serializer())
                subclass(TournamentOddsConfiguration::class, TournamentOddsConfiguration.serializer())
                // Registered as a subclass too, so an UnknownConfiguration can be encoded again,
                // not only produced by the default deserializer.
                subclass(UnknownConfiguration::class, UnknownConfiguration.serializer())
                // Unrecognised widget types fall back to UnknownConfiguration
                polymorphicDefaultDeserializer(WidgetsConfiguration::class) { UnknownConfiguration.serializer() }
            }
        }

        val serializerModule: SerializersModule by serializerModuleLazy
        // Function form matches the serializer() accessor that kotlinx generates, so callers can
        // write WidgetsConfiguration.serializer().
        fun serializer(): PolymorphicSerializer<WidgetsConfiguration<*>> = serializer
    }
}
