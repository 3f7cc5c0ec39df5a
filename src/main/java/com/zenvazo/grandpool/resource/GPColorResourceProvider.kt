package com.zenvazo.grandpool.resource

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Maps platform-neutral colour keys to view-model colours.
 */
public interface GPColorResourceProvider {
    public fun getColor(gpColorResource: GPColorResource): Color
}
