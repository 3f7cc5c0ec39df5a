package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.serialization.EnumWithMultipleKeys

/**
 * Each constant lists every raw string that maps to it, covering English and French feed labels.
 */
enum class EventStatus(vararg customKeys: String) : EnumWithMultipleKeys<String> {

    UNKNOWN("Unknown"),
    PRE_GAME("Pre-Game", "Pre-Race", "Avant-Match", "Upcoming", "Pre-Tourney", "Pre-Round", "Pre-Match", "NotStarted"),
    IN_PROGRESS("In-Progress", "Live"),
    PERIOD_OVER("Period-Over", "Half-Over"),
    FINAL("Final", "Final PROL", "Final PROL2", "Final PROL4", "Final OT", "Final SO", "Final FU"),
    POSTPONED("Postponed"),
    SUSPENDED("Suspended"),
    FORFEIT_BY_AWAY("Forfeit by Away", "Abandon Visiteur"),
    FORFEIT_BY_HOME("Forfeit by Home", "Abandon Local"),
    CANCELLED("Cancelled"),
    FORFEIT_BY_BOTH("Forfeit by Both"),
    FORFEIT_BY_AWAY_CONFERENCE("Forfeit by Away Conference"),
    FORFEIT_BY_HOME_CONFERENCE("Forfeit by Home Conference"),
    VACATED_BY_BOTH("Vacated by Both"),
    VACATED_BY_AWAY("Vacated by Away"),
    VACATED_BY_HOME("Vacated by Home"),
    FORFEIT_BY_AWAY_VACATED_BY_HOME("Forfeit by Away Vacated by Home"),
    FORFEIT_BY_HOME_VACATED_BY_AWAY("Forfeit by Home Vacated by Away"),
    DELAYED("Delayed"),
    BYE("Bye"),
    BREAK("Break"),
    PRE_QUALIFYING("Pre-Qualifying"),
    NO_CONTEST_FORFEIT_BY_AWAY("No Contest, Forfeit by Away - Conf Only"),
    NO_CONTEST_FORFEIT_BY_HOME("No Contest, Forfeit by Home - Conf Only"),
    ;

    /**
     * Key order follows the constructor arguments, so the first key listed for a constant comes
     * first here.
     */
    override val keys: List<String> = customKeys.asList()

    val onGoing: Boolean get() = this in listOf(IN_PROGRESS, PERIOD_OVER)

    val temporarilyStopped: Boolean get() = this in listOf(DELAYED, SUSPENDED)

    val bye get() = this in listOf(BYE, BREAK)

    /**
     * A bye or break counts as ended even though no final score exists.
     */
    val ended get() = this == FINAL || bye

    val inProgress get() = this == IN_PROGRESS

    /**
     * POSTPONED counts as not started, while CANCELLED and the forfeit states are neither started
     * nor not started.
     */
    val notStarted get() = this in listOf(PRE_GAME, POSTPONED)

    /**
     * Started covers live, period over, delayed, suspended, final, bye and break.
     */
    val started get() = isOngoingOrStopped() || ended

    private fun isOngoingOrStopped(): Boolean = onGoing || temporarilyStopped

    companion object {
        const val IN_PROGRESS_ID = 2
        /**
         * Numeric feed codes map to statuses; codes 0 and 1 both mean PRE_GAME, and a code missing
         * from the map, such as 18, returns null on lookup.
         */
        val STATUS_MAP: Map<Int, EventStatus> = buildMap<Int, EventStatus> {
            put(-1, UNKNOWN)
            put(0, PRE_GAME)
            put(1, PRE_GAME)
            put(IN_PROGRESS_ID, IN_PROGRESS)
            put(3, PERIOD_OVER)
            put(4, FINAL)
            put(5, POSTPONED)
            put(6, SUSPENDED)
            put(7, FORFEIT_BY_AWAY)
            put(8, FORFEIT_BY_HOME)
            put(9, CANCELLED)
            put(10, FORFEIT_BY_BOTH)
            put(11, FORFEIT_BY_AWAY_CONFERENCE)
            put(12, FORFEIT_BY_HOME_CONFERENCE)
            put(13, VACATED_BY_BOTH)
            put(14, VACATED_BY_AWAY)
            put(15, VACATED_BY_HOME)
            put(16, FORFEIT_BY_AWAY_VACATED_BY_HOME)
            put(17, FORFEIT_BY_HOME_VACATED_BY_AWAY)
            put(23, DELAYED)
            put(24, BYE)
            put(26, BREAK)
            put(30, NO_CONTEST_FORFEIT_BY_AWAY)
            put(31, NO_CONTEST_FORFEIT_BY_HOME)
            put(50, PRE_QUALIFYING)
        }
    }
}
