package com.dralanor.trikot.viewmodels

import android.view.View

/**
 * The visibility a hidden view takes.
 */
enum class HiddenVisibility(val visibility: Int) {
    /**
     * The hidden view takes no space in layout.
     */
    GONE(View.GONE),
    /**
     * The hidden view keeps its space.
     */
    INVISIBLE(View.INVISIBLE)
}
