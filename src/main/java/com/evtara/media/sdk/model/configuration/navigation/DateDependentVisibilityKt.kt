@file:JvmName("DateDependentVisibilityKt")

package com.evtara.media.sdk.model.configuration.navigation

import kotlinx.datetime.Instant

/**
 * Both bounds are inclusive, and a null bound leaves that side open. With visibleDate 10:00 and no
 * hiddenDate, 10:00 and any later time pass.
 */
public fun DateDependentVisibility.isWithinVisibleDates(date: Instant): Boolean =
    (visibleDate?.let { date >= it } ?: true) && (hiddenDate?.let { date <= it } ?: true)
