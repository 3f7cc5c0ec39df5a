package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Common type for grid entries so video cells and the add cell can share one list keyed by
 * identifier.
 */
sealed interface MultiplexGridItemContent : VMDIdentifiableContent
