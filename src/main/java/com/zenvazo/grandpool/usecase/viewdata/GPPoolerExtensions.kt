package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.fullName
import com.zenvazo.grandpool.model.initials
import com.dralanor.trikot.kword.I18N

/**
 * Always yields three entries in the fixed order change, period, total; a null score shows as "-"
 * rather than 0.
 */
private fun Pooler.buildPointsViewData(i18N: I18N): List<GPPoolerPointsViewData> {
    val changePoints = this.standing.pointsChange?.toString() ?: "-"
    val periodPoints = this.standing.pointsPeriod?.toString() ?: "-"
    val totalPoints = this.standing.pointsTotal?.toString() ?: "-"

    val pointsTitle = i18N[GPKWordTranslation.HOME_TAB_POINTS].uppercase()

    return listOf(
        GPPoolerPointsViewData(
            text = changePoints,
            unit = pointsTitle,
            title = i18N[GPKWordTranslation.HOME_TAB_POINTS_YESTERDAY].uppercase()
        ),
        GPPoolerPointsViewData(
            text = periodPoints,
            unit = pointsTitle,
            title = i18N[GPKWordTranslation.HOME_TAB_POINTS_PERIOD].uppercase()
        ),
        GPPoolerPointsViewData(
            text = totalPoints,
            unit = pointsTitle,
            title = i18N[GPKWordTranslation.HOME_TAB_POINTS_TOTAL].uppercase()
        )
    )
}

fun Pooler.toPoolerViewData(i18N: I18N): GPPoolerViewData {
    val initials = this.initials.uppercase()
    val fullname = this.fullName.uppercase()

    // A rank of 0 means unranked and shows as "-" instead of an ordinal.
    val rank = if (this.standing.rank == 0) {
        "-"
    } else {
        i18N.t(GPKWordTranslation.ORDINAL_POSITION, this.standing.rank)
    }

    // The spaces are part of the text, e.g. rankTotal 12 gives " / 12 "; 0 gives " / - ".
    val separator = if (this.standing.rankTotal == 0) {
        " / - "
    } else {
        " / ${this.standing.rankTotal} "
    }

    val changingRank = ChangingRankViewData(
        rankChange = this.standing.rankChange
    )

    val points = this.buildPointsViewData(i18N)

    // Arguments are positional, so their order must match the GPPoolerViewData constructor.
    return GPPoolerViewData(
        initials,
        fullname,
        id,
        rank,
        separator,
        changingRank,
        points,
        this.canTrade
    )
}
