package com.evtara.media.um.resource

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Resolves a color key to a concrete Color; called with any UMColorResource implementation.
 */
interface UmColorResourceProvider {
    fun getColor(colorResource: UMColorResource): Color
}
