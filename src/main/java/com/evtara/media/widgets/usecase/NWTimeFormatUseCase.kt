package com.evtara.media.widgets.usecase

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * now defaults to the system clock. Passing a fixed Instant gives repeatable output, for example
 * in tests.
 */
public interface NWTimeFormatUseCase {
    public fun formatElapsedTime(
        date: Instant,
        now: Instant = Clock.System.now()
    ): String

    public fun getElapsedTimeSinceDateForAccessibility(
        date: Instant,
        now: Instant = Clock.System.now()
    ): String
}
