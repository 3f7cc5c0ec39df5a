package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.AtBatConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsConfiguration
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.AtBatWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.PlayerDetailsUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatData
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatGameDetailData
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerData
import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerDetailsData
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import org.koin.core.annotation.Single

@Single
class AtBatWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val playerDetailsUseCase: PlayerDetailsUseCase
) : AtBatWidgetUseCase {
    companion object {
        const val NON_BREAKING_SPACE = "\u00A0"
    }

    private fun createPlayerNameText(player: Player): RichText {
        val playerName = genericTeamGameStatusUseCase.formatPlayerName(player)
        val text = "${playerName} ${player.localizedPositionShort.getTranslatedValue(brand)}"
        // Only the formatted name is bolded, not the position. If the position text also contains
        // the name, rangeOf still takes the first match, which is the name at the start.
        return RichText(text, listOf(RichTextRange(text.rangeOf(playerName), StyleTransform(StyleTransform.Style.BOLD))))
    }

    private fun formatPairText(pair: Pair<String, String>) = "${pair.first}${pair.second}"

    /**
     * Follows the configured order, drops entries whose key has no stat, and keeps at most four of
     * the found ones, so a missing stat lets a later one move up.
     */
    private fun takeTopStats(
        stats: Map<String, String>,
        playerConfigurations: List<PlayerStatsConfiguration.PlayerStats>
    ) = playerConfigurations.mapNotNull { configuration ->
        stats[configuration.valueKey]?.let { configuration.title to it }
    }.take(4)

    private fun createStatsText(
        stats: Map<String, String>,
        playerConfigurations: List<PlayerStatsConfiguration.PlayerStats>
    ): RichText {
        // The non-breaking space keeps each label on the same line as its value when the joined
        // text wraps; only the ", " separators can break.
        val textStats = takeTopStats(stats, playerConfigurations).map {
            "${it.first}:${NON_BREAKING_SPACE}" to it.second
        }
        val text = textStats.joinToString(", ") { formatPairText(it) }
        // Bolds only the value of each stat: the range starts after "Title:" plus the non-breaking
        // space, so "AVG: .300" bolds ".300". rangeOf finds the first match of the whole pair, so
        // two stats with identical title and value would both mark the first occurrence.
        val ranges = textStats.map { stat ->
            text.rangeOf(formatPairText(stat)).let { range ->
                RichTextRange(
                    IntRange(range.first + stat.first.length, range.last),
                    StyleTransform(StyleTransform.Style.BOLD)
                )
            }
        }
        return RichText(text, ranges)
    }

    private fun createTeamAction(
        competitor: Competitor,
        listener: WidgetsListener
    ): ViewModelAction {
        // Without a current configuration or a matching team, the action is none, so the team logo
        // does nothing when tapped.
        val team = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(competitor.seoIdentifier)

        return if (team != null)
            ViewModelAction { listener.navigateToTeamDetails(team) }
        else
            ViewModelAction.none
    }

    private fun createPlayerData(
        configuration: PlayerStatsConfiguration,
        player: Player,
        competitor: Competitor,
        stats: Map<String, String>,
        listener: WidgetsListener,
        logoType: LogoType
    ) = AtBatPlayerData(
        configuration.title,
        createPlayerNameText(player),
        createStatsText(stats, configuration.stats),
        genericTeamGameStatusUseCase.getTeamImageUrl(competitor, logoType = logoType),
        genericTeamGameStatusUseCase.getPlayerImageUrl(player),
        createTeamAction(competitor, listener)
    )

    private fun findCompetitorForPlayer(player: Player, data: AtBatResponse): Competitor {
        val homeCompetitorId = data.home.competitorId
        val playerCompetitorId = player.competitorId

        // Matches on the home competitor id only; any player whose id differs, including one with
        // an id matching neither side, is treated as away.
        return when (homeCompetitorId) {
            playerCompetitorId -> data.home
            else -> data.away
        }
    }

    // Colors the first (count modulo circles + 1) circles, the rest stay empty
    private fun createCircleColors(
        count: Int,
        configuration: AtBatConfiguration.SportConfiguration.GameDetailConfiguration
    ): List<Color> = (0 until configuration.numberOfCircles).map {
        // A count past numberOfCircles wraps rather than clamping: with 3 circles, counts 0..3
        // color 0..3 circles, while 4 colors none and 5 colors one again. Zero circles yields an
        // empty list.
        if (count % (configuration.numberOfCircles + 1) <= it) {
            Color.none
        } else {
            configuration.color.toColor()
        }
    }

    private fun createBatterData(
        data: AtBatResponse?,
        playerStatsConfiguration: PlayerStatsConfiguration?,
        listener: WidgetsListener,
        logoType: LogoType
    ): AtBatPlayerData {
        // Either missing data or missing configuration gives an empty player block rather than
        // failing.
        return if (data != null && playerStatsConfiguration != null) {
            val batter = data.batter
            createPlayerData(
                playerStatsConfiguration,
                batter,
                findCompetitorForPlayer(batter, data),
                data.batterStats,
                listener,
                logoType
            )
        } else {
            AtBatPlayerData()
        }
    }

    private fun createPitcherData(
        data: AtBatResponse?,
        playerStatsConfiguration: PlayerStatsConfiguration?,
        listener: WidgetsListener,
        logoType: LogoType
    ): AtBatPlayerData {
        return if (data != null && playerStatsConfiguration != null) {
            val pitcher = data.pitcher
            createPlayerData(
                playerStatsConfiguration,
                pitcher,
                findCompetitorForPlayer(pitcher, data),
                data.pitcherStats,
                listener,
                logoType
            )
        } else {
            AtBatPlayerData()
        }
    }

    private fun createLastBatterDetail(
        data: AtBatResponse?,
        extraGameDetailConfiguration: AtBatConfiguration.SportConfiguration.ExtraGameDetailConfiguration?,
        logoType: LogoType
    ): AtBatPlayerDetailsData {
        val playerDetails = if (extraGameDetailConfiguration != null) {
            val lastBatter = data?.previousBatter

            if (data != null && lastBatter != null) {
                createPlayerDetails(
                    extraGameDetailConfiguration,
                    findCompetitorForPlayer(lastBatter, data),
                    lastBatter,
                    data.previousBatterStats,
                    logoType
                )
            } else {
                // Falls back to the title and empty text when response data or a previous batter
                // is missing, so the slot shows a placeholder rather than being blank.
                null
            } ?: PlayerDetailsData(
                extraGameDetailConfiguration.title,
                extraGameDetailConfiguration.emptyText
            )
        } else {
            // With no configuration for this detail, both the header title and the details stay
            // empty.
            PlayerDetailsData()
        }

        return AtBatPlayerDetailsData(
            extraGameDetailConfiguration?.title,
            playerDetails
        )
    }

    private fun createPlayerDetails(
        configuration: AtBatConfiguration.SportConfiguration.ExtraGameDetailConfiguration,
        competitor: Competitor,
        player: Player,
        playerStats: Map<String, String>?,
        logoType: LogoType
    ) = PlayerDetailsData(
        configuration.emptyText,
        genericTeamGameStatusUseCase.getTeamImageUrl(competitor, logoType = logoType),
        genericTeamGameStatusUseCase.getPlayerImageUrl(player),
        competitor.primaryColor.toColor(),
        genericTeamGameStatusUseCase.formatPlayerName(player),
        playerDetailsUseCase.formattedStatForPlayer(playerStats ?: emptyMap(), configuration.highlightedStat),
        playerDetailsUseCase.richTextStatsForPlayer(playerStats ?: emptyMap(), configuration.stats ?: emptyList(), 4)
    )

    private fun createOnDeckDetail(
        data: AtBatResponse?,
        extraGameDetailConfiguration: AtBatConfiguration.SportConfiguration.ExtraGameDetailConfiguration?,
        logoType: LogoType
    ): AtBatPlayerDetailsData {
        val playerDetails = if (extraGameDetailConfiguration != null) {
            val nextBatter = data?.nextBatter

            val onDeckDetailData = if (data != null && nextBatter != null) {
                createPlayerDetails(
                    extraGameDetailConfiguration,
                    findCompetitorForPlayer(nextBatter, data),
                    nextBatter,
                    data.nextBatterStats,
                    logoType
                )
            } else {
                // Same fallback as for the last batter: no data or no next batter gives the title
                // and empty text.
                null
            } ?: PlayerDetailsData(
                extraGameDetailConfiguration.title,
                extraGameDetailConfiguration.emptyText
            )
            onDeckDetailData
        } else {
            PlayerDetailsData()
        }

        return AtBatPlayerDetailsData(
            extraGameDetailConfiguration?.title,
            playerDetails
        )
    }

    /**
     * Yields an empty detail when the count or its configuration is absent, so a zero count still
     * draws all circles empty but a missing one draws none.
     */
    private fun createStrikesDetail(
        data: AtBatResponse?,
        gameDetailConfiguration: AtBatConfiguration.SportConfiguration.GameDetailConfiguration?
    ) = data?.strikes?.let { strikes ->
        gameDetailConfiguration?.let { config ->
            AtBatGameDetailData(config.title, createCircleColors(strikes, config))
        }
    } ?: AtBatGameDetailData()

    private fun createBallsDetail(
        data: AtBatResponse?,
        gameDetailConfiguration: AtBatConfiguration.SportConfiguration.GameDetailConfiguration?
    ) = data?.balls?.let { balls ->
        gameDetailConfiguration?.let { config ->
            AtBatGameDetailData(config.title, createCircleColors(balls, config))
        }
    } ?: AtBatGameDetailData()

    private fun createOutsDetail(
        data: AtBatResponse?,
        gameDetailConfiguration: AtBatConfiguration.SportConfiguration.GameDetailConfiguration?
    ) = data?.outs?.let { outs ->
        gameDetailConfiguration?.let { config ->
            AtBatGameDetailData(config.title, createCircleColors(outs, config))
        }
    } ?: AtBatGameDetailData()

    override fun isValid(sportType: Sport) = configurationUseCase.getAtBatWidgetConfiguration(sportType).isValid

    override fun createAtBatData(
        data: AtBatResponse?,
        sportType: Sport,
        listener: WidgetsListener,
        logoType: LogoType
    ): AtBatData {
        val atBatConfiguration = configurationUseCase.getAtBatWidgetConfiguration(sportType)

        // The configuration is read once per call, so every section reflects the same
        // configuration snapshot.
        return AtBatData(
            createPitcherData(data, atBatConfiguration.pitcher, listener, logoType),
            createBatterData(data, atBatConfiguration.batter, listener, logoType),
            atBatConfiguration.versusText,
            createBallsDetail(data, atBatConfiguration.balls),
            createStrikesDetail(data, atBatConfiguration.strikes),
            createOutsDetail(data, atBatConfiguration.outs),
            createOnDeckDetail(data, atBatConfiguration.onDeckDetail, logoType),
            createLastBatterDetail(data, atBatConfiguration.lastBatterDetail, logoType)
        )
    }
}
