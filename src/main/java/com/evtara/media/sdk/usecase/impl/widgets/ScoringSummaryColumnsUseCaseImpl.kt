package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.getKeyContent
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayWithJsonObject
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsData
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import org.koin.core.annotation.Single

@Single
class ScoringSummaryColumnsUseCaseImpl(
    private val brand: Brand,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val i18N: I18N,
) : ScoringSummaryColumnsUseCase {

    override fun createColumnsData(
        leagueDatacrunchId: String,
        playData: SealedScoringSummaryPlay,
        titleInCaps: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    ): ScoringSummaryColumnsData =
        ScoringSummaryColumnsData(
            getFirstColumnValue(playData, widgetConfiguration),
            getPlayTitle(playData, titleInCaps),
            getPlayDetails(playData, leagueDatacrunchId),
            getConversionTitle(playData, titleInCaps),
            getConversionDetails(playData, leagueDatacrunchId),
            getTeamScoreText(leagueDatacrunchId, playData),
            getShootoutResult(playData),
            getOpponentScoreText(leagueDatacrunchId, playData),
            getScoringImage(leagueDatacrunchId, playData, widgetConfiguration),
        )

    /**
     * The first column is hidden when no field is configured for it.
     */
    override fun shouldDisplayFirstColumn(widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration): Boolean =
        widgetConfiguration.firstColumnField != null

    private fun getConversionDetails(playData: SealedScoringSummaryPlay, leagueDatacrunchId: String): String? =
        when (playData) {
            is GamePlay -> playData.conversionData?.let {
                // The conversion is itself a play, so its details reuse the regular play
                // formatter; no conversion data gives null.
                getPlayDetails(it, leagueDatacrunchId)
            }
            is PlayWithJsonObject -> getConversionDetails(playData.play, leagueDatacrunchId)
            is NextGenScoringSummaryResponse.Play -> playData.conversionData?.localizedPlayDetails?.getTranslatedValue(brand)
        }

    private fun getConversionTitle(playData: SealedScoringSummaryPlay, allCaps: Boolean): String? =
        when (playData) {
            is GamePlay -> playData.conversionData?.let {
                // Same reuse for the title, so the conversion title follows the same caps and
                // shootout rules as the main title.
                getPlayTitle(it, allCaps)
            }
            is PlayWithJsonObject -> getConversionTitle(playData.play, allCaps)
            is NextGenScoringSummaryResponse.Play -> playData.conversionData?.localizedPlayTitle?.getTranslatedValue(brand)
        }

    private fun getFirstColumnValue(
        playData: SealedScoringSummaryPlay,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration
    ): String =
        when (playData) {
            is GamePlay -> ""
            is PlayWithJsonObject -> if (playData.play.isShootout) {
                // Shootout rows show the round number in the first column; a null round leaves it
                // empty.
                playData.play.round?.toString() ?: ""
            } else {
                // Non-shootout rows read the configured field straight from the raw JSON; a
                // missing key or null field name yields an empty string.
                playData.jsonObject.getKeyContent(widgetConfiguration.firstColumnField) ?: ""
            }
            is NextGenScoringSummaryResponse.Play -> if (playData.isShootout) {
                ""
            } else {
                // Only the exact field name "formattedTime" picks the localized time; any other
                // value, null included, falls back to the raw time or an empty string.
                if (widgetConfiguration.firstColumnField == "formattedTime") {
                    playData.localizedFormattedTime.get(brand)
                } else {
                    playData.time ?: ""
                }
            }
        }

    private fun getTeamScoreText(leagueDatacrunchId: String, playData: SealedScoringSummaryPlay): String =
        when (playData) {
            is GamePlay -> if (playData.isShootout) {
                ""
            } else {
                // Shootout rows leave both score columns blank since the shootout outcome goes in
                // the result column instead.
                getTeamScore(leagueDatacrunchId, playData).toString()
            }
            is PlayWithJsonObject -> getTeamScoreText(leagueDatacrunchId, playData.play)
            is NextGenScoringSummaryResponse.Play -> if (playData.isShootout) {
                ""
            } else {
                playData.topScore.toString()
            }
        }

    private fun getTeamScore(leagueDatacrunchId: String, playData: GamePlay) =
        if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            playData.awayScore
        } else {
            playData.homeScore
        }

    private fun getPlayDetails(playData: SealedScoringSummaryPlay, leagueDatacrunchId: String) =
        when (playData) {
            is GamePlay -> playData.localizedPlayDetails.get(brand)
            is PlayWithJsonObject -> playData.run {
                if (play.isShootout) {
                    // A missing configuration or unknown league gives a null sport type, which
                    // falls to the empty-string branch.
                    val sportType =
                        configurationRepository.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.sportType
                    when (sportType) {
                        Sport.SOCCER -> i18N.get(KWordTranslation.SOCCER_SHOOTOUT)
                        else -> ""
                    }
                } else {
                    play.localizedPlayDetails.get(brand)
                }
            }
            is NextGenScoringSummaryResponse.Play -> playData.localizedPlayDetails.get(brand)
        }

    private fun getOpponentScoreText(leagueDatacrunchId: String, playData: SealedScoringSummaryPlay): String =
        when (playData) {
            is GamePlay -> if (playData.isShootout) {
                ""
            } else {
                getOpponentScore(leagueDatacrunchId, playData).toString()
            }
            is PlayWithJsonObject -> getOpponentScoreText(leagueDatacrunchId, playData.play)
            is NextGenScoringSummaryResponse.Play -> if (playData.type == GamePlay.PlayType.SHOOTOUT) {
                ""
            } else {
                playData.bottomScore.toString()
            }
        }

    private fun getPlayTitle(playData: SealedScoringSummaryPlay, allCaps: Boolean): String = when (playData) {
        is GamePlay -> if (playData.isShootout) {
            // Shootout titles name the shooter rather than the play, and are not upper-cased even
            // when caps are requested.
            playData.player?.displayName ?: ""
        } else {
            playData.localizedPlayTitle.get(brand).let {
                if (allCaps) it.uppercase() else it
            }
        }
        is PlayWithJsonObject -> getPlayTitle(playData.play, allCaps)
        is NextGenScoringSummaryResponse.Play -> playData.localizedPlayTitle.get(brand).let {
            // Shootout titles are never upper-cased
            if (allCaps && playData.type != GamePlay.PlayType.SHOOTOUT)
                it.uppercase()
            else
                it
        }
    }

    /**
     * Mirror of getTeamScore; the two must keep opposite branches or both columns would show the
     * same score.
     */
    private fun getOpponentScore(leagueDatacrunchId: String, playData: GamePlay) =
        if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            playData.homeScore
        } else {
            playData.awayScore
        }

    private fun getShootoutResult(playData: SealedScoringSummaryPlay): String = when (playData) {
        is PlayWithJsonObject -> getShootoutResult(playData.play)
        else -> if (playData.isShootout) {
            // A goal counts only when explicitly true; a null goal flag is shown as a miss, in
            // both text and image.
            if (playData.goal == true) {
                i18N.get(KWordTranslation.WIDGET_SCORING_SUMMARY_SHOOTOUT_GOAL)
            } else {
                i18N.get(KWordTranslation.WIDGET_SCORING_SUMMARY_SHOOTOUT_MISS)
            }
        } else {
            "-"
        }
    }

    private fun getScoringImage(
        leagueDatacrunchId: String,
        playData: SealedScoringSummaryPlay,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration
    ): TrikotImageResource = when (playData) {
        is PlayWithJsonObject -> getScoringImage(leagueDatacrunchId, playData.play, widgetConfiguration)
        else -> if (playData.isShootout && widgetConfiguration.shouldDisplayGoalAsImage) {
            // The league's sport is looked up on every call; only soccer has shootout goal and
            // miss images, every other sport or a missing configuration gets no image.
            val sportType =
                configurationRepository.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.sportType
            when (sportType) {
                Sport.SOCCER -> {
                    if (playData.goal == true) {
                        ZenvaZoImageResources.SHOTS_CHART_SOCCER_GOAL
                    } else {
                        ZenvaZoImageResources.SOCCER_MISSED_SHOOTOUT
                    }
                }
                else -> TrikotImageResource.none
            }
        } else {
            TrikotImageResource.none
        }
    }

    companion object
}
