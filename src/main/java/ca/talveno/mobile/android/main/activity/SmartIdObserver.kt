package ca.talveno.mobile.android.main.activity

import com.evtara.media.smartid.SmartIdCache

/**
 * Collects Smart ID values until the calling coroutine is cancelled.
 */
private class SmartIdObserver(private val cache: SmartIdCache) {
    suspend fun observe() {
        cache.smartIdFlow.collect(SmartIdCollector)
    }
}
