package ca.talveno.mobile.android.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.removeViewsMatching(predicate: (View) -> Boolean) {
    // Snapshot the children so removals don't shift the iteration index
    children.toList().forEach {
        if (predicate(it)) {
            removeView(it)
        }
    }
}
