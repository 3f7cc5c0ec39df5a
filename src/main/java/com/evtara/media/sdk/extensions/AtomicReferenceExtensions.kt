package com.evtara.media.sdk.extensions

import com.dralanor.trikot.foundation.concurrent.AtomicReference

fun <T> AtomicReference<T>.set(value: T) {
    // Compare-and-set against the value just read; if another thread writes in between, this
    // throws instead of retrying.
    this.setOrThrow(this.value, value)
}
