package com.evtara.media.ads.internal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

internal fun ViewGroup.removeViewsMatching(predicate: (View) -> Boolean) {
    // A snapshot of the children, so removals don't shift the iteration.
    children.toList().filter(predicate).forEach(::removeView)
}

internal fun View.setLayoutHeight(height: Int) {
    // Does nothing while the view has no layout params.
    layoutParams?.let {
        it.height = height
        // Reassigning the params requests a new layout; changing the field alone does not.
        layoutParams = it
    }
}

internal fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
