package com.dralanor.trikot.streams.attachable

import com.dralanor.trikot.streams.cancellable.Cancellable

/** Something that works while attached; cancelling the returned Cancellable detaches it. */
interface Attachable {
    /**
     * Starts the work; keep the returned Cancellable to stop it later.
     */
    fun attach(): Cancellable
}
