package com.dralanor.coffeeshop.extensions

import android.transition.AutoTransition
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dralanor.coffeeshop.util.adapter.TransitionListenerAdapter

fun ConstraintLayout.animateConstraints(@LayoutRes layoutId: Int, onEnd: (() -> Unit)? = null) {
    val constraintSet = ConstraintSet()
    // Only constraints are copied from the layout resource.
    constraintSet.clone(context, layoutId)

    val transition: TransitionSet = AutoTransition()
    transition.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            onEnd?.invoke()
        }
    })

    // The current state must be captured before the new constraints are applied. Otherwise
    // AutoTransition has nothing to animate from.
    TransitionManager.go(Scene(this), transition)
    constraintSet.applyTo(this)
}
