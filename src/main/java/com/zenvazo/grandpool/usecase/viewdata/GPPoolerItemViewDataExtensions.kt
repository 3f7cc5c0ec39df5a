@file:JvmName("GPPoolerItemViewDataKt")

package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.dralanor.trikot.kword.I18N

/**
 * A given rank overrides the stored one for display, but a stored rank of 0 still shows "-".
 */
fun GPSearchPoolerViewData.toPoolerItemViewData(
    i18N: I18N,
    rank: Int? = null,
    tokenPoolerId: Int? = null
): GPPoolerItemViewData {
    val initials = this.initials.uppercase()
    val fullnames = this.name.uppercase()
    val rankDisplay = if (this.standing.rank == 0) {
        "-"
    } else {
        i18N.t(GPKWordTranslation.ORDINAL_POSITION, rank ?: this.standing.rank)
    }
    // Unlike the profile view, null scores render as "0" here, not "-".
    val pointsYesterday = "${this.standing.pointsChange ?: 0}"
    val pointsCurrentExchangePeriod = "${this.standing.pointsPeriod ?: 0}"
    val pointsTotal = "${this.standing.pointsTotal ?: 0}"
    // With no tokenPoolerId this is always false.
    val isCurrentUser = tokenPoolerId == this.id

    return GPPoolerItemViewData(
        id = this.id,
        thumbnail = initials,
        name = fullnames,
        rank = rankDisplay,
        pointsYesterday = pointsYesterday,
        pointsCurrentExchangePeriod = pointsCurrentExchangePeriod,
        pointsTotal = pointsTotal,
        isCurrentUser = isCurrentUser
    )
}
