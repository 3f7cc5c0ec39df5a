package ca.zenvazo.jasper.common.utils

import androidx.annotation.AnimRes
import ca.zenvazo.jasper.R

/**
 * Pairs an enter and exit animation resource for setCustomSlideAnimation.
 */
enum class SlideAnimation (
    @AnimRes
    val slideIn: Int,
    @AnimRes
    val slideOut: Int
) {
    FROM_BOTTOM(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
}
