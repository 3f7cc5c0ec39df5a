package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.extensions.isNone
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.GamePlay
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayWithJsonObject
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

/**
 * Row for a single scoring play; all column texts come from the columns use case once, at
 * construction.
 */
@Suppress("LongParameterList")
internal class ScoringSummaryPlayViewModelImpl(
    private val playData: SealedScoringSummaryPlay,
    private val competitorSeoIdentifier: String?,
    imageProviderUseCase: ImageProviderUseCase,
    leagueDatacrunchId: String,
    override val isDarkBackground: Boolean,
    scoringSummaryColumnsUseCase: ScoringSummaryColumnsUseCase,
    widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    titleInCaps: Boolean,
    teamLogoTapAction: ViewModelAction,
    private val logoType: LogoType
) : ScoringSummaryPlayViewModel, MutableRawValueViewModel() {

    /**
     * Built once, so every label below reads from the same computed data.
     */
    private val columnsData = scoringSummaryColumnsUseCase.createColumnsData(
        leagueDatacrunchId,
        playData,
        titleInCaps,
        widgetConfiguration
    )

    override val firstColumnLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = columnsData.firstColumnText,
        rawHidden = !scoringSummaryColumnsUseCase.shouldDisplayFirstColumn(widgetConfiguration)
    )
    /**
     * The logo is hidden when the competitor id is null or empty; the URL is still built with an
     * empty id in that case.
     */
    override val team: ImageViewModel = remoteImage(
        url = just(
            imageProviderUseCase.getRemoteImageTeamUrl(
                competitorSeoIdentifier ?: "",
                size = 256,
                logoType = logoType
            )
        ),
        placeholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    ).apply {
        hidden = just(competitorSeoIdentifier == null || competitorSeoIdentifier.isEmpty())
        action = just(teamLogoTapAction)
    }
    override val play: LabelViewModel = buildPlayLabel(columnsData.playTitle, columnsData.playDescription)
    override val conversionPlay: LabelViewModel =
        buildPlayLabel(columnsData.conversionPlayTitle, columnsData.conversionPlayDescription)

    /**
     * The score labels and the goal image are mutually exclusive: scores show only when the goal
     * image resource is none.
     */
    override val firstTeamScore: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = columnsData.firstTeamScore,
        rawHidden = !columnsData.goalImageResource.isNone()
    )
    override val teamSeparator: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = columnsData.teamSeparator,
        rawHidden = !columnsData.goalImageResource.isNone()
    )
    override val secondTeamScore: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = columnsData.secondTeamScore,
        rawHidden = !columnsData.goalImageResource.isNone()
    )
    override val goalImage: ImageViewModel = MutableRawValueImageViewModel(
        rawPlaceholder = columnsData.goalImageResource,
        rawHidden = columnsData.goalImageResource.isNone()
    )

    /**
     * A per-play score is shown only when the period header does not already carry detailed scores
     * and no goal image replaces it.
     */
    override val displayScore: Boolean = !widgetConfiguration.useDetailedPeriodHeader &&
            columnsData.goalImageResource.isNone()

    /**
     * The id comes from the play's optional id; for the two other shapes a null id is turned into
     * the text "null" by toString.
     */
    override var comparableId = when (playData) {
        is GamePlay -> playData.optionalPlayId.toString()
        is NextGenScoringSummaryResponse.Play -> playData.optionalPlayId
        is PlayWithJsonObject -> playData.play.optionalPlayId.toString()
    }

    /**
     * Content equality relies on the play data's own equality, plus logo, competitor and
     * background.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoringSummaryPlayViewModelImpl) return false
        if (logoType != other.logoType) return false
        return (other.playData == playData &&
                other.competitorSeoIdentifier == competitorSeoIdentifier &&
                other.isDarkBackground == isDarkBackground)
    }

    /**
     * Joins title and description with a newline only when both are present; otherwise whichever
     * is non-empty stands alone. Example: "Goal" and "Smith" give "Goal\nSmith", styled as title
     * for the first range and description for the second.
     */
    private fun buildPlayLabel(playTitle: String, playDescription: String) =
        StringBuilder().run {
            // Without this check, a lone title or description would carry a stray leading or
            // trailing newline.
            if (playTitle.isNotEmpty() && playDescription.isNotEmpty()) {
                append(playTitle)
                append("\n")
                append(playDescription)
            } else {
                append(playTitle)
                append(playDescription)
            }
            (toString()).let { fullPlayText ->
                RichText(
                    text = fullPlayText,
                    ranges = listOf(
                        RichTextRange(
                            range = fullPlayText.rangeOf(playTitle),
                            transform = TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.PER_PERIOD_WIDGET_PLAY_TITLE)
                        ),
                        RichTextRange(
                            range = fullPlayText.rangeOf(playDescription),
                            transform = TextAppearanceResourceTransform(
                                ZenvaZoTextAppearanceResource.PER_PERIOD_WIDGET_PLAY_DESCRIPTION
                            )
                        )
                    )
                )
            }
        }.let { playRichText ->
            MutableRawValueLabelViewModel(
                rawHidden = playRichText.text.isEmpty(),
                rawRichText = playRichText
            )
        }
}
