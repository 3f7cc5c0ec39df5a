package com.evtara.media.sdk.extensions

fun <T> MutableList<T>.insertAtOrAppend(index: Int, element: T) {
    // An out-of-range index appends, matching List.insertAt.
    if (index < 0 || index >= size) {
        add(element)
    } else {
        add(index, element)
    }
}
