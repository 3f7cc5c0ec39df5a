package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.Colors
import com.evtara.media.sdk.extensions.roundTo
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LeagueRules
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.TeamsWinProbabilityData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityGraphData
import com.evtara.media.sdk.usecase.widgets.WinProbabilityWidgetUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class WinProbabilityWidgetUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val i18n: I18N,
    private val brand: Brand,
) : WinProbabilityWidgetUseCase {

    companion object {}

    /**
     * Total overtime periods = last period index in the data − regular time periods (− shootout if present).
     */
    private fun getOvertimePeriodCount(
        seasonRules: LeagueRules.Season,
        winProbabilityResponse: WinProbabilityResponse,
        hasShootouts: Boolean,
    ): Int {
        // Without points there is no last period to read, so no overtime is counted.
        if (winProbabilityResponse.probabilities.isEmpty()) return 0
        val shootoutCount = if (hasShootouts) 1 else 0
        // e.g. last period 5 with 3 regular periods and a shootout gives 5 - 3 - 1 = 1 overtime
        // period.
        val overtimeCount = winProbabilityResponse.probabilities.last().period -
            seasonRules.regularTimePeriods - shootoutCount
        // Clamped so data ending inside regulation yields no overtime instead of a negative count.
        return maxOf(overtimeCount, 0)
    }

    /**
     * Clock display value for a data point.
     * - Regular-time periods: raw DataCrunch minutes + seconds.
     * - Overtime periods: display value = broadcast value − offset seconds.
     * - Shootout period: 0:00.
     */
    private fun getPeriodClockSeconds(
        seasonRules: LeagueRules.Season,
        winProbability: WinProbabilityResponse.WinProbability,
    ): Int {
        val rawClockDisplay = winProbability.minutes * 60 + winProbability.seconds
        return when {
            // Only periods beyond regulation can be shootout or overtime; regulation points return
            // the raw clock.
            winProbability.period > seasonRules.regularTimePeriods -> when {
                // Shootout points have no running clock, so they read 0:00.
                seasonRules.hasShootOuts && winProbability.period == seasonRules.shootOutPeriod -> 0
                else -> rawClockDisplay - (seasonRules.overtimePeriodOffsetLengthSeconds ?: 0)
            }
            else -> rawClockDisplay
        }
    }

    /**
     * Total elapsed seconds since game start (for X-axis).
     * Sums durations of all periods up to and including the current period,
     * then subtracts the clock display value of the current period.
     * getPeriodClockSeconds() already handles period > regularTimePeriods (subtracts overtimePeriodOffsetLengthSeconds),
     * so it works for both regular and overtime points.
     */
    private fun getTotalElapsedSeconds(
        seasonRules: LeagueRules.Season,
        winProbabilityResponse: WinProbabilityResponse,
        winProbability: WinProbabilityResponse.WinProbability,
    ): Int {
        // Periods 1..current are summed in full, then the clock of the current period is
        // subtracted; e.g. period 2 of 1200-second periods with 5:00 on the clock gives 2400 - 300
        // = 2100.
        val completedSeconds = if (winProbability.period > 0) {
            (1..winProbability.period).sumOf { period ->
                getPeriodDurationSeconds(seasonRules, winProbabilityResponse, winProbability, period)
            }
        } else {
            0
        }
        return completedSeconds - getPeriodClockSeconds(seasonRules, winProbability)
    }

    private fun findLeague(leagueDataCrunchId: String): TeamEntity.League? =
        configurationRepository.currentConfiguration
            ?.getLeagueByDatacrunchId(leagueDataCrunchId)

    private fun getSeasonRules(
        winProbabilityResponse: WinProbabilityResponse,
        league: TeamEntity.League,
    ): LeagueRules.Season? = when (winProbabilityResponse.seasonType) {
        WinProbabilityResponse.SeasonType.REGULAR -> league.rules?.regularSeason
        WinProbabilityResponse.SeasonType.PLAYOFFS -> league.rules?.playoffs
        WinProbabilityResponse.SeasonType.PRESEASON -> league.rules?.preSeason
    }

    /**
     * Total game time in seconds:
     * (regularTimePeriods × periodLengthSeconds) + (overtimePeriods × overtimePeriodLengthSeconds)
     * + (shootout ? shootOutPeriodLengthSeconds : 0)
     */
    private fun getTotalGameSeconds(
        seasonRules: LeagueRules.Season,
        overtimePeriods: Int,
        hasShootouts: Boolean,
    ): Int =
        seasonRules.regularTimePeriods * seasonRules.periodLengthSeconds +
            overtimePeriods * seasonRules.overtimePeriodLengthSeconds +
            if (hasShootouts) seasonRules.shootOutPeriodLengthSeconds ?: 0 else 0

    /** True if the last probability point in the data is a shootout event. */
    private fun isLastPeriodShootout(
        seasonRules: LeagueRules.Season,
        winProbabilityResponse: WinProbabilityResponse,
    ): Boolean =
        seasonRules.hasShootOuts &&
            winProbabilityResponse.probabilities.isNotEmpty() &&
            winProbabilityResponse.probabilities.last().period == seasonRules.shootOutPeriod

    /**
     * Elapsed seconds within the period of the given clock point (0 for the shootout period).
     */
    private fun getClockElapsedSeconds(
        pointClockData: TeamsWinProbabilityData.PointClockData,
        seasonRules: LeagueRules.Season,
    ): Int {
        if (seasonRules.hasShootOuts &&
            pointClockData.period == seasonRules.shootOutPeriod
        ) {
            return 0
        }

        val elapsedSecondsInPeriod: Int
        val previousPeriodsDuration: Int

        if (pointClockData.period <= seasonRules.regularTimePeriods) {
            // For regular periods gameElapsedSeconds is used as elapsed within the period after
            // subtracting earlier regular periods; e.g. period 2 of 1200-second periods at 1500
            // elapsed gives 1500 - 1200 = 300.
            elapsedSecondsInPeriod = pointClockData.gameElapsedSeconds.toInt()
            previousPeriodsDuration = (pointClockData.period - 1) * seasonRules.periodLengthSeconds
        } else {
            val totalElapsedTimeInRegularPeriods = pointClockData.gameElapsedSeconds.toInt()
            val regularPeriodsTimeLength = seasonRules.regularTimePeriods * seasonRules.periodLengthSeconds

            // Overtime periods before this one, counted from the first overtime period; for the
            // first overtime period this is 0.
            previousPeriodsDuration = (pointClockData.period - 1 - seasonRules.regularTimePeriods) * seasonRules.overtimePeriodLengthSeconds
            // Time past the end of regulation; e.g. 3 regular periods of 1200 s and 3900 elapsed
            // gives 300 seconds into overtime before subtracting earlier overtime periods.
            elapsedSecondsInPeriod = totalElapsedTimeInRegularPeriods - regularPeriodsTimeLength
        }
        return elapsedSecondsInPeriod - previousPeriodsDuration
    }

    /**
     * Converts the elapsed seconds in the period to the value shown by the league's clock format
     * (remaining seconds for a count-down clock).
     */
    private fun applyClockCountFormat(
        elapsedSecondsInPeriod: Int,
        pointClockData: TeamsWinProbabilityData.PointClockData,
        seasonRules: LeagueRules.Season,
        clockCountFormat: LeagueRules.ClockCountFormat,
    ): Int {
        when (clockCountFormat) {
            LeagueRules.ClockCountFormat.COUNT_DOWN -> {
                return when {
                    // Count-down shows what remains; e.g. 300 s elapsed in a 1200-second period
                    // shows 900, i.e. 15:00.
                    pointClockData.period <= seasonRules.regularTimePeriods ->
                        seasonRules.periodLengthSeconds - elapsedSecondsInPeriod
                    pointClockData.period > seasonRules.regularTimePeriods ->
                        seasonRules.overtimePeriodLengthSeconds - elapsedSecondsInPeriod
                    else -> elapsedSecondsInPeriod
                }
            }
            LeagueRules.ClockCountFormat.COUNT_UP -> {
                return elapsedSecondsInPeriod
            }
        }
    }

    /** True if [period] is the shootout period for this league. */
    private fun isShootoutPeriod(
        seasonRules: LeagueRules.Season,
        period: Int,
    ): Boolean =
        seasonRules.hasShootOuts &&
            seasonRules.shootOutPeriod != null &&
            period == seasonRules.shootOutPeriod
    /**
     * Duration of a single period.
     * For shootout periods, the DataCrunch [winProbabilityResponse.probabilities] list is used to
     * compute an equal share of the total shootout time per shootout event.
     */
    private fun getPeriodDurationSeconds(
        seasonRules: LeagueRules.Season,
        winProbabilityResponse: WinProbabilityResponse,
        winProbability: WinProbabilityResponse.WinProbability,
        period: Int,
    ): Int = when {
        isShootoutPeriod(seasonRules, period) -> getShootoutDurationShare(seasonRules, winProbabilityResponse, winProbability)
        period > seasonRules.regularTimePeriods -> seasonRules.overtimePeriodLengthSeconds
        else -> seasonRules.periodLengthSeconds
    }

    /**
     * Calculates the elapsed duration share for a single shootout event.
     * The total shootout time is [seasonRules.shootOutPeriodLengthSeconds] and the elapsed time for this specific
     * event is its index among the shootout points divided by their count, times the total shootout time.
     */
    private fun getShootoutDurationShare(
        seasonRules: LeagueRules.Season,
        winProbabilityResponse: WinProbabilityResponse,
        winProbability: WinProbabilityResponse.WinProbability,
    ): Int {
        // A missing shootout length makes every shootout share 0.
        val totalShootoutSeconds = seasonRules.shootOutPeriodLengthSeconds ?: 0
        val shootoutPoints =
            winProbabilityResponse.probabilities.filter { it.period == seasonRules.shootOutPeriod }
        // indexOf relies on equality with the element taken from the same list; a point not found
        // gives -1 and a negative share.
        val currentIndex = shootoutPoints.indexOf(winProbability)
        val totalShootouts = shootoutPoints.size

        // Guards the division below when no point is in the shootout period.
        if (totalShootouts == 0) return 0

        // Index over count, so the first shootout point sits at 0 and the last stays short of the
        // full shootout length; e.g. index 2 of 4 points with 600 s gives 300.
        val elapsedSeconds = (currentIndex.toFloat() / totalShootouts) * totalShootoutSeconds
        return elapsedSeconds.toInt()
    }

    /**
     * Returns a progress value in the range 0.0–1.0 for a given win probability point.
     * Uses [getTotalElapsedSeconds] / [getTotalGameSeconds] so that shootout points are positioned
     * correctly after the regular time and overtime.
     */
    private fun getGameProgress(
        seasonRules: LeagueRules.Season,
        overtimePeriods: Int,
        hasShootouts: Boolean,
        winProbabilityResponse: WinProbabilityResponse,
        winProbability: WinProbabilityResponse.WinProbability,
    ): Float {
        val elapsedSeconds = getTotalElapsedSeconds(seasonRules, winProbabilityResponse, winProbability)
        val total = getTotalGameSeconds(seasonRules, overtimePeriods, hasShootouts)
        // Divides by the game length built from the overtime and shootout counts of the whole
        // response, so every point shares one scale; a zero total gives infinity or NaN rather
        // than an exception because the division is in Float.
        return (elapsedSeconds / total.toFloat()).roundTo(4)
    }

    /** Converts a raw probability value (0–1000) to a 0.0–1.0 float. */
    private fun toProbability(winProbability: Int): Float = winProbability.toFloat() / 1000f

    override fun crunchGraphData(
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String,
    ): WinProbabilityGraphData {
        // Unknown league or season rules give an empty result instead of failing.
        val league = findLeague(leagueDataCrunchId) ?: return WinProbabilityGraphData()
        val seasonRules = getSeasonRules(winProbabilityResponse, league) ?: return WinProbabilityGraphData()

        // Shootout is detected only from the last point, so a shootout period is counted in the
        // game length only when the data ends in it.
        val hasShootouts = isLastPeriodShootout(seasonRules, winProbabilityResponse)
        val overtimePeriods = getOvertimePeriodCount(seasonRules, winProbabilityResponse, hasShootouts)

        val points = winProbabilityResponse.probabilities.map { probability ->
            WinProbabilityGraphData.Point(
                x = getGameProgress(seasonRules, overtimePeriods, hasShootouts, winProbabilityResponse, probability),
                y = toProbability(probability.winProbability),
                playId = probability.play?.playId
            )
        }

        // When the home team is listed second, the response's away team keeps the away colour;
        // otherwise the two sides are swapped.
        val shouldInvert = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)

        val awayTeam: Competitor?
        val homeTeam: Competitor?

        if (shouldInvert) {
            awayTeam = winProbabilityResponse.away
            homeTeam = winProbabilityResponse.home
        } else {
            awayTeam = winProbabilityResponse.home
            homeTeam = winProbabilityResponse.away
        }
        // A missing team or colour falls back to the default graph colour per side.
        return WinProbabilityGraphData(
            points = points,
            topColor = awayTeam?.primaryColor?.toColor() ?: Colors.DEFAULT_WIN_PROBABILITY_GRAPH_COLOR,
            bottomColor = homeTeam?.primaryColor?.toColor() ?: Colors.DEFAULT_WIN_PROBABILITY_GRAPH_COLOR
        )
    }

    override fun crunchTeamProbabilityDetailsData(
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String,
    ): TeamsWinProbabilityData {
        val league = findLeague(leagueDataCrunchId) ?: return TeamsWinProbabilityData()
        val seasonRules = getSeasonRules(winProbabilityResponse, league) ?: return TeamsWinProbabilityData()

        val hasShootouts = isLastPeriodShootout(seasonRules, winProbabilityResponse)
        val overtimePeriods = getOvertimePeriodCount(seasonRules, winProbabilityResponse, hasShootouts)

        val winProbabilityData = winProbabilityResponse.probabilities.map { probability ->
            TeamsWinProbabilityData.PointWinProbabilityData(
                x = getGameProgress(seasonRules, overtimePeriods, hasShootouts, winProbabilityResponse, probability),
                y = probability.winProbability.toFloat(),
                competitorId = probability.competitorId
            )
        }
        // Clock points repeat the game progress of the probability points so both lists line up
        // index by index.
        val clockData = winProbabilityResponse.probabilities.map { probability ->
            TeamsWinProbabilityData.PointClockData(
                x = getGameProgress(seasonRules, overtimePeriods, hasShootouts, winProbabilityResponse, probability),
                y = getTotalElapsedSeconds(seasonRules, winProbabilityResponse, probability).toFloat(),
                period = probability.period
            )
        }

        return TeamsWinProbabilityData(winProbabilityData, clockData)
    }

    override fun getClockDetails(
        pointClockData: TeamsWinProbabilityData.PointClockData,
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String,
    ): String {
        val league = findLeague(leagueDataCrunchId) ?: return ""
        val seasonRules = getSeasonRules(winProbabilityResponse, league) ?: return ""
        // No clock is displayed for the shootout period
        if (isShootoutPeriod(seasonRules, pointClockData.period)) return ""

        // Periods below 1 have no clock, so a zeroed clock is shown.
        if (pointClockData.period < 1) return "0:00"

        var elapsedSecondsInPeriod = getClockElapsedSeconds(pointClockData, seasonRules)

        // Without a clock format in the league rules the elapsed seconds are shown as is.
        league.rules?.clockCountFormat?.let {
            elapsedSecondsInPeriod = applyClockCountFormat(
                elapsedSecondsInPeriod,
                pointClockData,
                seasonRules,
                it
            )
        }

        val minutes = elapsedSecondsInPeriod / 60
        val seconds = elapsedSecondsInPeriod % 60

        val secondString = seconds.toString()
        // Single-digit seconds are zero-padded so 5 seconds reads "3:05".
        return if (secondString.length == 1) {
            "$minutes:${secondString.padStart(2, '0')}"
        } else {
            "$minutes:$secondString"
        }
    }

    override fun getPeriodAsString(
        period: Int,
        winProbabilityResponse: WinProbabilityResponse,
        leagueDataCrunchId: String,
    ): String {
        val league = findLeague(leagueDataCrunchId) ?: return ""
        val seasonRules = getSeasonRules(winProbabilityResponse, league) ?: return ""
        return when {
            // Checked first because the shootout period number is also greater than the regular
            // period count.
            isShootoutPeriod(seasonRules, period) ->
                i18n.get(KWordTranslation.SHOOTOUT_ABBREVIATION)
            period <= seasonRules.regularTimePeriods -> when (league.sportType) {
                Sport.HOCKEY, Sport.BASEBALL -> period.toLocalizedOrdinalString(brand)
                Sport.BASKETBALL, Sport.FOOTBALL -> {
                    // The ordinal is wrapped in a LocalizeText so the brand picks plain number or
                    // ordinal before it is inserted into the quarter abbreviation.
                    val translation = getTranslatedValue(LocalizeText(period.toString(), (period as Int?).toLocalizedOrdinalString(brand)), brand)
                    i18n.t(KWordTranslation.QUARTER_ABBREVIATION, "period" to translation)
                }
                else -> period.toString()
            }
            // Every period past regulation that is not the shootout shares one overtime label,
            // with no number.
            period > seasonRules.regularTimePeriods ->
                i18n.get(KWordTranslation.OVERTIME_ABBREVIATION)
            else -> ""
        }
    }
}
