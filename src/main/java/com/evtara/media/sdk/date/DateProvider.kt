package com.evtara.media.sdk.date

import korlibs.time.DateTimeTz

/**
 * Exists so the current time can be replaced, keeping time-dependent logic testable.
 */
interface DateProvider {
    fun nowLocal(): DateTimeTz
}
