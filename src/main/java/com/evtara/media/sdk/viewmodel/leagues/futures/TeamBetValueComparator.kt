package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

// Orders teams by the numeric value of their bet's first field; non-numeric or blank bets compare as null.
internal class TeamBetValueComparator(
    private val comparator: Comparator<Int?>
) : Comparator<FuturesItemContent.FuturesItem.Team> {

    /**
     * Bets that are Blank, or whose first field is blank or non-numeric, become null, so null
     * ordering depends on the supplied comparator.
     */
    override fun compare(o1: FuturesItemContent.FuturesItem.Team, o2: FuturesItemContent.FuturesItem.Team): Int =
        with(comparator) {
            compare(
                (o1.bet.value as? BetItem.Value)?.first?.toIntOrNull(),
                (o2.bet.value as? BetItem.Value)?.first?.toIntOrNull()
            )
        }
}
