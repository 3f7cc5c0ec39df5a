package com.evtara.media.um.utils

import android.view.View

inline fun <reified T> View.findFirstParentOfType(): T? {
    val parent = parent

    // Only the direct parent is checked; a parent of another type gives null.
    return parent as? T
}
