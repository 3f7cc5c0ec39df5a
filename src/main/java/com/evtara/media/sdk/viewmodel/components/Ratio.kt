package com.evtara.media.sdk.viewmodel.components

/**
 * Width and height are kept as given and never reduced, so Ratio(32, 18) is not equal to
 * RATIO_16_BY_9.
 */
data class Ratio(val width: Int, val height: Int) {
    companion object {
        val RATIO_16_BY_9 = Ratio(16, 9)
        val RATIO_5_BY_3 = Ratio(5, 3)
    }
}
