package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.resource.GPColorResource
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Preview colors only: green and red map to white and black so the two states stay easy to tell
 * apart.
 */
class GPColorResourceProviderPreview : GPColorResourceProvider {
    override fun getColor(gpColorResource: GPColorResource): Color {
        // Exhaustive when, so a new GPColorResource entry fails to compile until it is mapped
        // here.
        return when (gpColorResource) {
            GPColorResource.POSITIVE_GREEN -> Color.white
            GPColorResource.NEGATIVE_RED -> Color.black
        }
    }
}
