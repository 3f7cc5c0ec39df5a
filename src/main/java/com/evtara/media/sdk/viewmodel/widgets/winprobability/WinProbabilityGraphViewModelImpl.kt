package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData.Point
import com.evtara.media.sdk.usecase.widgets.WinProbabilityWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.calculatePointProjection
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher
import kotlin.math.abs

class WinProbabilityGraphViewModelImpl(
    winProbabilityWidgetUseCase: WinProbabilityWidgetUseCase,
    winProbabilityViewModelFactory: WinProbabilityViewModelFactory,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    brand: Brand,
    winProbabilityResponse: DataState<WinProbabilityResponse, Throwable>,
    leagueDataCrunchId: String,
    selectedPlay: MutablePublisher<Point?>,
    cursorPosition: MutablePublisher<Float?>,
    isDraggingCursor: MutablePublisher<Boolean?> = Publishers.behaviorSubject(),
    shouldHideContent: Boolean,
    logoType: LogoType
) : MutableViewModel(), WinProbabilityGraphViewModel {

    /**
     * Points are matched within 0.02 of the cursor on the x axis, so a point at 0.50 is selected
     * for a cursor anywhere from 0.48 to 0.52.
     */
    companion object {
        // Maximum horizontal distance at which a play gets selected under the cursor
        private const val POINT_SELECT_X_OFFSET_DISTANCE = 0.02f
    }

    /**
     * Shared publishers passed in from outside keep their current values, so a new instance
     * resumes the existing selection instead of resetting it.
     */
    override val selectedPlay: MutablePublisher<Point?> = selectedPlay
    override val cursorPosition: MutablePublisher<Float?> = cursorPosition
    private val isDraggingCursor: MutablePublisher<Boolean?> = isDraggingCursor

    /**
     * The response is used only when the state holds data; any other state leaves it null and the
     * graph empty.
     */
    private val winProbabilityResponse: WinProbabilityResponse? = winProbabilityResponse.value().takeIf { winProbabilityResponse.hasData(true, false) }
    private val homeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)

    /**
     * Competitor order follows the league: when the home team is listed second, away is shown
     * first and home second, otherwise the two swap.
     */
    private val awayCompetitor: Competitor? = if (homeTeamSecond) this.winProbabilityResponse?.away else this.winProbabilityResponse?.home
    private val homeCompetitor: Competitor? = if (homeTeamSecond) this.winProbabilityResponse?.home else this.winProbabilityResponse?.away

    override var hidden: Publisher<Boolean> = shouldHideContent.just()

    /**
     * Names and logos are hidden when content is hidden or the competitor is missing, so a null
     * response hides both sides.
     */
    override val firstTeamName: LabelViewModel = MutableRawValueLabelViewModel(
        awayCompetitor?.localizedAbbreviation?.getTranslatedValue(brand),
        rawHidden = shouldHideContent || awayCompetitor == null
    )
    override val secondTeamName: LabelViewModel = MutableRawValueLabelViewModel(
        homeCompetitor?.localizedAbbreviation?.getTranslatedValue(brand),
        rawHidden = shouldHideContent || homeCompetitor == null
    )

    override val firstTeamLogo: ImageViewModel = MutableRawValueImageViewModel(
        awayCompetitor?.let {
            imageProviderUseCase.getRemoteImageTeamUrl(
                it,
                150,
                logoType
            )
        },
        rawHidden = shouldHideContent || awayCompetitor == null,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val secondTeamLogo: ImageViewModel = MutableRawValueImageViewModel(
        homeCompetitor?.let {
            imageProviderUseCase.getRemoteImageTeamUrl(
                it,
                150,
                logoType
            )
        },
        rawHidden = shouldHideContent || homeCompetitor == null,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    /**
     * A missing response yields an empty graph, which leaves the cursor and selection unset in
     * init.
     */
    override val graphData: WinProbabilityGraphData = this.winProbabilityResponse?.let {
        winProbabilityWidgetUseCase.crunchGraphData(it, leagueDataCrunchId)
    } ?: WinProbabilityGraphData()

    override val winProbabilityTeamDetails = winProbabilityViewModelFactory.createTeamDetailsViewModel(
        winProbabilityResponse,
        leagueDataCrunchId
    )

    /**
     * Defaults apply only when nothing was selected yet: the first point with a play id is
     * selected and the cursor starts on it.
     */
    init {
        if (this.selectedPlay.value == null) {
            val firstPlay = graphData.points.firstOrNull { it.playId != null }
            this.selectedPlay.value = firstPlay

            // Without any play, the cursor falls back to the last point of the graph
            val point = firstPlay ?: graphData.points.lastOrNull()
            // An existing cursor position is kept even when the selection is filled in.
            if (point != null && this.cursorPosition.value == null) {
                this.cursorPosition.value = point.x
            }
        }

        // Team details are synced to the starting cursor so they match the graph before any drag.
        this.cursorPosition.value?.let(winProbabilityTeamDetails::setCursorPosition)
    }

    /**
     * Only points with a play id count; the closest one is returned only when within the offset
     * distance, otherwise null.
     */
    private fun findClosestPoint(xTarget: Float): Point? {
        graphData.points.filter { it.playId != null }.minByOrNull { abs(it.x - xTarget) }?.let {
            return if (abs(it.x - xTarget) <= POINT_SELECT_X_OFFSET_DISTANCE) {
                it
            } else {
                null
            }
        }

        return null
    }

    override fun calculateProjection(x: Float): Float {
        return graphData.points.calculatePointProjection(x).second.y
    }

    /**
     * The cursor is clamped to the last point's x, so dragging past the end stays on the last
     * point; an empty graph stores x unchanged.
     */
    override fun setCursorPosition(x: Float) {
        graphData.points.lastOrNull()?.let { lastPoint ->
            if (x > graphData.points.last().x) {
                this.cursorPosition.value = lastPoint.x
            } else {
                this.cursorPosition.value = x
            }
        } ?: run {
            this.cursorPosition.value = x
        }
        val newCursorPosition = cursorPosition.value ?: x
        winProbabilityTeamDetails.setCursorPosition(newCursorPosition)

        // When no play is close enough, the previous selection stays instead of being cleared.
        findClosestPoint(newCursorPosition)?.also { point ->
            selectedPlay.value = point
        }
    }

    override fun setIsDraggingCursor(isDraggingCursor: Boolean) {
        this.isDraggingCursor.value = isDraggingCursor
    }
}
