package com.dralanor.trikot.streams.cancellable

/**
 * Hands out one CancellableManager at a time: creating a new one cancels the previous. cancel() cancels the
 * current one and leaves the provider usable.
 */
class CancellableManagerProvider : Cancellable {
    private val lock = Any()
    private var current = CancellableManager()

    fun cancelPreviousAndCreate(): CancellableManager {
        val created = CancellableManager()
        // The previous manager is cancelled outside the lock, so its cancellables may call back
        // into this provider.
        synchronized(lock) { current.also { current = created } }.cancel()
        return created
    }

    override fun cancel() {
        synchronized(lock) { current }.cancel()
    }
}
