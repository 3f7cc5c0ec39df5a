package com.zenvazo.grandpool.resource

import com.zenvazo.grandpool.extensions.toTrikotColor
import com.dralanor.trikot.viewmodels.properties.Color

public class GPAndroidColorResourceProvider : GPColorResourceProvider {
    /**
     * Uses the base palette directly, not the themed composition local, because this class runs
     * outside composition.
     */
    private val colors = gpBaseColors()

    /**
     * The exhaustive when makes a new enum entry fail to compile until it is mapped here.
     */
    override fun getColor(gpColorResource: GPColorResource): Color =
        when (gpColorResource) {
            GPColorResource.POSITIVE_GREEN -> colors.positiveGreen.toTrikotColor()
            GPColorResource.NEGATIVE_RED -> colors.negativeRed.toTrikotColor()
        }
}
