package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPeriod
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryPlay
import com.evtara.media.sdk.model.datacrunch.response.SealedScoringSummaryResponse
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScoringSummaryColumnsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModelImpl
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Registered as a Koin single, so one instance and its injected use cases are shared by every
 * scoring summary widget.
 */
@Single
class ScoringSummaryViewModelFactoryImpl(
    private val brand: Brand,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val scoringSummaryColumnsUseCase: ScoringSummaryColumnsUseCase,
    private val i18N: I18N,
    private val videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val imageProviderUseCase: ImageProviderUseCase
) : ScoringSummaryViewModelFactory {
    /**
     * Argument order differs from the signature: periodKey and period come before the response,
     * and the injected imageProviderUseCase and brand are inserted between the caller's values.
     */
    override fun createTitle(
        scoringSummaryResponse: SealedScoringSummaryResponse,
        periodKey: String,
        period: SealedScoringSummaryPeriod,
        isCollapsed: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        collapsedAction: ViewModelAction,
        logoType: LogoType
    ): ScoringSummaryPeriodTitleViewModel =
        ScoringSummaryPeriodTitleViewModelImpl(
            periodKey,
            period,
            scoringSummaryResponse,
            isCollapsed,
            imageProviderUseCase,
            widgetConfiguration,
            brand,
            collapsedAction,
            logoType
        )

    override fun createEmptyPeriod(
        periodKey: String,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration
    ): ScoringSummaryEmptyPeriodViewModel =
        ScoringSummaryEmptyPeriodViewModelImpl(periodKey, widgetConfiguration)

    /**
     * leagueDatacrunchId is accepted but not passed on, so the header never varies by league; the
     * i18N argument is used instead of the injected one.
     */
    override fun createHeader(
        periodId: String,
        i18N: I18N,
        firstTeamCompetitorAbbreviation: String,
        secondTeamCompetitorAbbreviation: String,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        leagueDatacrunchId: String
    ): ScoringSummaryPeriodHeaderViewModel =
        ScoringSummaryPeriodHeaderViewModelImpl(
            periodId,
            i18N,
            firstTeamCompetitorAbbreviation,
            secondTeamCompetitorAbbreviation,
            scoringSummaryColumnsUseCase,
            widgetConfiguration
        )

    /**
     * competitorSeoIdentifier stays nullable all the way to the play view model, which also
     * receives the shared imageProviderUseCase and scoringSummaryColumnsUseCase.
     */
    override fun createPlay(
        playData: SealedScoringSummaryPlay,
        competitorSeoIdentifier: String?,
        leagueDatacrunchId: String,
        isDarkBackground: Boolean,
        widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
        titleInCaps: Boolean,
        teamLogoTapAction: ViewModelAction,
        logoType: LogoType
    ): ScoringSummaryPlayViewModel =
        ScoringSummaryPlayViewModelImpl(
            playData,
            competitorSeoIdentifier,
            imageProviderUseCase,
            leagueDatacrunchId,
            isDarkBackground,
            scoringSummaryColumnsUseCase,
            widgetConfiguration,
            titleInCaps,
            teamLogoTapAction,
            logoType
        )

    /**
     * cellStyle moves from last parameter to fourth argument, and the injected thumbnail factory
     * and autoplay factory are added to what the caller provides.
     */
    override fun createHorizontalHighlightList(
        comparableId: String,
        eventVideoInfos: List<EventVideoInfo.Value>,
        backgroundColor: Color,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        highlightListener: HighlightListener?,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        cellStyle: VideoHighlightItemViewModel.CellStyle
    ): HorizontalHighlightListViewModel =
        HorizontalHighlightListViewModelImpl(
            comparableId,
            eventVideoInfos,
            backgroundColor,
            cellStyle,
            videoHighlightThumbnailViewModelFactory,
            playbackAuthenticationListener,
            highlightListener,
            autoPlayActionFactory,
            cancellableManager,
            onUserLocationPermissionRequested
        )
}
