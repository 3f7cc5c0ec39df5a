package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Marker type grouping identifiable view models of this module.
 */
interface SportsIdentifiableContent: VMDIdentifiableContent
