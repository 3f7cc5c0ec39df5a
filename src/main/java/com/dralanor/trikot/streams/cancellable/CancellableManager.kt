package com.dralanor.trikot.streams.cancellable

/**
 * Holds cancellables and cancels them all, once, on cancel. Anything added after that is cancelled at once.
 */
class CancellableManager : Cancellable {
    private val lock = Any()
    private var cancellables: MutableList<Cancellable>? = mutableListOf()

    val isCancelled: Boolean get() = synchronized(lock) { cancellables == null }

    fun <T : Cancellable> add(cancellable: T): T {
        val added = synchronized(lock) { cancellables?.add(cancellable) } != null
        if (!added) cancellable.cancel()
        return cancellable
    }

    fun add(block: () -> Unit) {
        add(object : Cancellable {
            override fun cancel() = block()
        })
    }

    override fun cancel() {
        // The list is taken under the lock and cancelled outside it, so a cancellable that adds to
        // this manager does not deadlock; its add is cancelled at once.
        val toCancel = synchronized(lock) { cancellables.also { cancellables = null } } ?: return
        toCancel.forEach { it.cancel() }
    }
}
