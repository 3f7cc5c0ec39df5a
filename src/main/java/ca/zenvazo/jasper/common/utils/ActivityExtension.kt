package ca.zenvazo.jasper.common.utils

import androidx.fragment.app.FragmentTransaction

/**
 * Only enter and pop-exit animations are set; the 0 values mean no animation for the outgoing and
 * pop-entering fragments.
 */
fun FragmentTransaction.setCustomSlideAnimation(
    animation: SlideAnimation
): FragmentTransaction =
    setCustomAnimations(
        animation.slideIn,
        0,
        0,
        animation.slideOut
    )
