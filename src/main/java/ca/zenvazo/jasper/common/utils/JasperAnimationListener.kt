package ca.zenvazo.jasper.common.utils

import android.view.animation.Animation

/**
 * Empty implementations so subclasses override only the callbacks they need.
 */
open class JasperAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
