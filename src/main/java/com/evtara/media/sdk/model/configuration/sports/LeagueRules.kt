package com.evtara.media.sdk.model.configuration.sports

import korlibs.time.TimeSpan
import korlibs.time.fromSeconds
import korlibs.time.minutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LeagueRules(
    val regularSeason: Season,
    val playoffs: Season,
    val preSeason: Season,
    val clockCountFormat: ClockCountFormat = ClockCountFormat.COUNT_UP,
) : java.io.Serializable {
    @Serializable
    data class Season(
        /**
         * The number of segments in the game
         */
        val regularTimePeriods: Int,

        val periodLengthSeconds: Int,

        val overtimePeriodLengthSeconds: Int,

        val hasShootOuts: Boolean = false,

        val shootOutPeriod: Int? = null,

        val shootOutPeriodLengthSeconds: Int? = null,

        val overtimePeriodOffsetLengthSeconds: Int? = null,

        val overtimePeriods: Int = 0
    ) : java.io.Serializable {
        @Transient val periodLengthMinutes = TimeSpan
            .fromSeconds(periodLengthSeconds).minutes.toInt()
        val overtimePeriodLengthMinutes = TimeSpan
            .fromSeconds(overtimePeriodLengthSeconds).minutes.toInt()
        /**
         * For example, 1200-second periods with 3 regular periods give 20 × 3 = 60 minutes.
         */
        val regularTimeLengthMinutes = periodLengthMinutes * regularTimePeriods
        /**
         * Adding 1 overtime period of 300 seconds gives 60 + 5 × 1 = 65. With overtimePeriods at
         * its default of 0, this equals regular time.
         */
        val regularAndOvertimeLengthMinutes = regularTimeLengthMinutes + (overtimePeriodLengthMinutes * overtimePeriods)
    }

    @Serializable
    enum class ClockCountFormat : java.io.Serializable {
        /**
         * The serialized names must match these exact strings.
         */
        @SerialName("CountUp")
        COUNT_UP,

        @SerialName("CountDown")
        COUNT_DOWN,
    }
}
