package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPeriod
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Builds the row view models of the scoring summary widget, so the widget depends only on this
 * seam and the rows can be swapped or faked without touching it.
 */
interface ScoringSummaryViewModelFactory {
    fun createTitle(
        scoringSummaryResponse: SealedScoringSummaryResponse,
        periodKey: String,
        period: SealedScoringSummaryPeriod,
        isCollapsed: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        collapsedAction: ViewModelAction,
        logoType: LogoType
    ): ScoringSummaryPeriodTitleViewModel

    fun createEmptyPeriod(
        periodKey: String,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration
    ): ScoringSummaryEmptyPeriodViewModel

    fun createHeader(
        periodId: String,
        i18N: I18N,
        firstTeamCompetitorAbbreviation: String,
        secondTeamCompetitorAbbreviation: String,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        leagueDatacrunchId: String
    ): ScoringSummaryPeriodHeaderViewModel

    fun createPlay(
        playData: SealedScoringSummaryPlay,
        competitorSeoIdentifier: String?,
        leagueDatacrunchId: String,
        isDarkBackground: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        titleInCaps: Boolean,
        teamLogoTapAction: ViewModelAction,
        logoType: LogoType
    ): ScoringSummaryPlayViewModel

    /**
     * The returned list is tied to cancellableManager, so its subscriptions live only as long as
     * that manager; a null highlightListener is passed through as is.
     */
    fun createHorizontalHighlightList(
        comparableId: String,
        eventVideoInfos: List<EventVideoInfo.Value>,
        backgroundColor: Color,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        highlightListener: HighlightListener?,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cellStyle: VideoHighlightItemViewModel.CellStyle
    ): HorizontalHighlightListViewModel
}
