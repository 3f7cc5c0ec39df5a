package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.Colors
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.TeamsWinProbabilityData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.calculatePointProjection
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher
import kotlin.math.ceil
import kotlin.math.floor

class WinProbabilityTeamDetailsViewModelImpl(
    winProbabilityResponse: DataState<WinProbabilityResponse, Throwable>,
    private val winProbabilityWidgetUseCase: WinProbabilityWidgetUseCase,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val leagueDataCrunchId: String
) : MutableViewModel(), WinProbabilityTeamDetailsViewModel {
    private companion object {
        /**
         * Win probabilities are in tenths of a percent, so dividing by 10 gives whole percent and
         * 1000 stands for 100%.
         */
        const val PERCENTAGE_CONVERSION_UNIT = 10
        const val MAX_PERCENTAGE_VALUE = 100 * PERCENTAGE_CONVERSION_UNIT
    }

    /**
     * The response is kept only when hasData(true, false) holds. Otherwise it is null, and every
     * value below falls back to empty or hidden.
     */
    private val response = winProbabilityResponse.value().takeIf { winProbabilityResponse.hasData(true, false) }

    private val homeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)

    /**
     * Competitors are ordered by isHomeTeamSecond, so the home team is shown second when that is
     * true.
     */
    private val firstCompetitor = if (homeTeamSecond) response?.away else response?.home
    private val secondCompetitor = if (homeTeamSecond) response?.home else response?.away

    private val clockSubject = Publishers.behaviorSubject<TeamsWinProbabilityData.PointClockData>()
    private val winProbabilitySubject = Publishers.behaviorSubject<TeamsWinProbabilityData.PointWinProbabilityData>()

    private val teamsData = response?.let {
        winProbabilityWidgetUseCase.crunchTeamProbabilityDetailsData(it, leagueDataCrunchId)
    } ?: TeamsWinProbabilityData()

    /**
     * Computed once at construction and never re-emitted. The widget stays hidden for the lifetime
     * of this view model when there is no data.
     */
    override var hidden: Publisher<Boolean> = teamsData.isEmpty().just()

    override val firstTeamProbability: LabelViewModel = label {
        // Nothing is emitted until setCursorPosition pushes a first value into the behavior
        // subject.
        text = winProbabilitySubject.map { formatTeamProbability(it, firstCompetitor) }

        textColor = StateSelector(
            firstCompetitor?.primaryColor?.toColor(Colors.DEFAULT_TEXT_COLOR)
        ).just()
    }

    override val secondTeamProbability: LabelViewModel = label {
        text = winProbabilitySubject.map { formatTeamProbability(it, secondCompetitor) }

        textColor = StateSelector(
            secondCompetitor?.primaryColor?.toColor(Colors.DEFAULT_TEXT_COLOR)
        ).just()
    }

    /**
     * With no response the text is empty, which also hides the clock label.
     */
    private val clockText: Publisher<String> = clockSubject.map { pointClockData ->
        response?.let {
            winProbabilityWidgetUseCase.getClockDetails(pointClockData, it, leagueDataCrunchId)
        } ?: ""
    }

    override val clock: LabelViewModel = label {
        text = clockText
        hidden = clockText.map { it.isEmpty() }
    }

    private val periodText: Publisher<String> = clockSubject.map { pointClockData ->
        response?.let {
            winProbabilityWidgetUseCase.getPeriodAsString(pointClockData.period, it, leagueDataCrunchId)
        } ?: ""
    }

    override val period: LabelViewModel = label {
        text = periodText
        hidden = periodText.map { it.isEmpty() }
    }

    override val dash: LabelViewModel = label {
        text = "-".just()
        // The separator is shown only when both period and clock are visible.
        hidden = period.hidden.safeCombine(clock.hidden).map { it.first || it.second }
    }

    // The competitor's share is rounded down and the opponent's share rounded up.
    private fun formatTeamProbability(
        pointWinProbabilityData: TeamsWinProbabilityData.PointWinProbabilityData,
        competitor: Competitor?
    ): String {
        return competitor?.let { competitor ->
            val percentage = floor(pointWinProbabilityData.winProbability / PERCENTAGE_CONVERSION_UNIT.toFloat())
            // For example, 627 gives floor(62.7) = 62 for the competitor and ceil(37.3) = 38 for
            // the opponent, so the two labels always add up to 100.
            val invertedPercentage = ceil((MAX_PERCENTAGE_VALUE - pointWinProbabilityData.winProbability) / PERCENTAGE_CONVERSION_UNIT.toFloat())

            "${competitor.localizedAbbreviation.getTranslatedValue(brand).uppercase()} ${
                if (competitor.competitorId == pointWinProbabilityData.competitorId) percentage.toInt()
                else invertedPercentage.toInt()
            }%"
        }.orEmpty()
    }

    override fun setCursorPosition(x: Float) {
        // Without data the projections would index into empty point lists, so cursor moves are
        // ignored.
        if (teamsData.isEmpty()) return

        winProbabilitySubject.value = winProbabilityDataAt(x)
        clockSubject.value = clockDataAt(x)
    }

    private fun clockDataAt(x: Float): TeamsWinProbabilityData.PointClockData {
        return teamsData.clockData.let {
            val projection = it.calculatePointProjection(x)
            // Keeps the nearest point's data but replaces its coordinates with the projected
            // position under the cursor.
            it[projection.first].copy(projection.second.x, projection.second.y)
        }
    }

    private fun winProbabilityDataAt(x: Float): TeamsWinProbabilityData.PointWinProbabilityData {
        return teamsData.winProbabilitiesData.let {
            val projection = it.calculatePointProjection(x)
            it[projection.first].copy(projection.second.x, projection.second.y)
        }
    }
}
