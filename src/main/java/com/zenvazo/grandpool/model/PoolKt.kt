@file:JvmName("PoolKt")

package com.zenvazo.grandpool.model

import com.zenvazo.grandpool.date.DateProvider
import korlibs.time.DateTimeTz

/**
 * A period matches when now is at or after startDate and strictly before endDate, so a shared
 * boundary belongs to the later period. Returns null when none matches.
 */
fun Pool.getCurrentPeriod(dateProvider: DateProvider): GPPoolPeriod? = periods.find {
    dateProvider.nowLocal() >= it.startDate && dateProvider.nowLocal() < it.endDate
}

fun Pool.getNearestPeriod(dateProvider: DateProvider): GPPoolPeriod? {
    val currentPeriod = getCurrentPeriod(dateProvider)
    if (currentPeriod != null) return currentPeriod

    // With no current period, the first period still to start wins; otherwise the last already
    // ended one.
    val nearestStartPeriod = periods.firstOrNull { dateProvider.nowLocal() < it.startDate }
    return nearestStartPeriod ?: periods.lastOrNull { dateProvider.nowLocal() > it.endDate }
}

fun Pool.getNextPeriodDateTime(dateProvider: DateProvider): DateTimeTz? {
    // Null when no period is current, or when the current one is last.
    val currentPeriodIndex = getCurrentPeriod(dateProvider)?.let { periods.indexOf(it) } ?: return null
    if (currentPeriodIndex < 0) return null

    return periods.getOrNull(currentPeriodIndex + 1)?.startDate
}
