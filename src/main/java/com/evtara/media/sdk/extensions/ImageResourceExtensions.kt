package com.evtara.media.sdk.extensions

import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Compares with equals against the shared none resource.
 */
fun TrikotImageResource.isNone() = this == TrikotImageResource.none

fun TrikotImageResource.toStateSelector() = StateSelector(this)
