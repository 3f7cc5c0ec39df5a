package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.NextGenScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPeriod
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Header row for one period of a scoring summary; it works with both the classic and the next-gen
 * response shapes and picks fields by matching on their sealed subtypes.
 */
internal class ScoringSummaryPeriodTitleViewModelImpl(
    periodId: String,
    private val period: SealedScoringSummaryPeriod,
    scoringSummaryResponse: SealedScoringSummaryResponse,
    override val isCollapsed: Boolean,
    imageProviderUseCase: ImageProviderUseCase,
    widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
    brand: Brand,
    collapseAction: ViewModelAction,
    private val logoType: LogoType
) : MutableRawValueViewModel(collapseAction),
    ScoringSummaryPeriodTitleViewModel {

    /**
     * Suffixing "title" keeps this row's id distinct from other rows built from the same period id
     * in the same list.
     */
    override var comparableId = "${periodId}title"

    override val title: LabelViewModel =
        MutableRawValueLabelViewModel(period.localizedPeriodTitle.getTranslatedValue(brand))

    /**
     * Details are hidden when the detailed header is off or when the translated text for the brand
     * is empty.
     */
    override val details: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = period.localizedPeriodDetails.getTranslatedValue(brand),
        rawHidden = !widgetConfiguration.useDetailedPeriodHeader || period.localizedPeriodDetails.getTranslatedValue(brand).isEmpty()
    )

    /**
     * The arrow shows the state the tap leads to: down while collapsed, up while expanded.
     */
    override val collapseIndicator: ButtonViewModel = MutableRawValueButtonViewModel(
        rawAction = collapseAction,
        rawImageResource = if (isCollapsed)
            ZenvaZoImageResources.ARROW_DOWN else ZenvaZoImageResources.ARROW_UP
    )

    /**
     * Classic responses map team 1 to home, next-gen responses map it to the top competitor; team
     * 2 follows as away or bottom.
     */
    override val team1Name: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = when (scoringSummaryResponse) {
            is ScoringSummaryResponse -> scoringSummaryResponse.home.localizedAbbreviation.get(brand)
            is NextGenScoringSummaryResponse -> scoringSummaryResponse.localizedTopShortName.get(brand)
        },
        rawHidden = !widgetConfiguration.useDetailedPeriodHeader
    )
    override val team2Name: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = when (scoringSummaryResponse) {
            is ScoringSummaryResponse -> scoringSummaryResponse.away.localizedAbbreviation.get(brand)
            is NextGenScoringSummaryResponse -> scoringSummaryResponse.localizedBottomShortName.get(brand)
        },
        rawHidden = !widgetConfiguration.useDetailedPeriodHeader
    )

    /**
     * A null score would be rendered as the text "null", so the hidden check on the same field
     * keeps that text from showing.
     */
    override val team1Score: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = when (period) {
            is ScoringSummaryResponse.Period -> period.homeScore
            is NextGenScoringSummaryResponse.Period -> period.topScore
        }.toString(),
        rawHidden = !widgetConfiguration.useDetailedPeriodHeader || when (period) {
            is ScoringSummaryResponse.Period -> period.homeScore
            is NextGenScoringSummaryResponse.Period -> period.topScore
        } == null
    )
    override val team2Score: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = when (period) {
            is ScoringSummaryResponse.Period -> period.awayScore
            is NextGenScoringSummaryResponse.Period -> period.bottomScore
        }.toString(),
        rawHidden = !widgetConfiguration.useDetailedPeriodHeader || when (period) {
            is ScoringSummaryResponse.Period -> period.awayScore
            is NextGenScoringSummaryResponse.Period -> period.bottomScore
        } == null
    )

    override val teamLogo: ImageViewModel = run {
        // The logo belongs to the team of the first play that names a competitor
        val competitorSeoId = when (period) {
            is ScoringSummaryResponse.Period -> {
                (period.plays.find { it.play.competitorId != null }?.play?.competitorId)
                    ?.let {
                        // The found id is matched against home, then away; an id matching neither
                        // gives no logo id.
                        when (it) {
                            (scoringSummaryResponse as? ScoringSummaryResponse)?.home?.competitorId -> (scoringSummaryResponse as ScoringSummaryResponse).home.seoIdentifier
                            (scoringSummaryResponse as? ScoringSummaryResponse)?.away?.competitorId -> (scoringSummaryResponse as ScoringSummaryResponse).away.seoIdentifier
                            else -> null
                        }
                    }
            }
            is NextGenScoringSummaryResponse.Period -> period.plays.firstOrNull { it.competitorSeoId != null }?.competitorSeoId
        }

        // With no competitor found, an empty id is still passed to the URL builder, so the request
        // is made at size 150 regardless.
        MutableRawValueImageViewModel(
            rawUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                competitorSeoId ?: "",
                150,
                logoType
            ),
            rawHidden = !widgetConfiguration.useDetailedPeriodHeader
        )
    }

    /**
     * Only title, details, period scores, collapse state and logo type are compared, so a change in
     * plays alone does not count as new content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoringSummaryPeriodTitleViewModelImpl) return false
        if (logoType != other.logoType) return false
        return (other.period.localizedPeriodTitle == period.localizedPeriodTitle &&
                other.period.localizedPeriodDetails == period.localizedPeriodDetails &&
                periodScores(other.period) == periodScores(period) &&
                other.isCollapsed == isCollapsed)
    }

    private fun periodScores(p: SealedScoringSummaryPeriod): Pair<Any?, Any?> = when (p) {
        is ScoringSummaryResponse.Period -> p.homeScore to p.awayScore
        is NextGenScoringSummaryResponse.Period -> p.topScore to p.bottomScore
    }
}
