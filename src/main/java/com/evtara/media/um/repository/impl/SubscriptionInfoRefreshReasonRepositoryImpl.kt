package com.evtara.media.um.repository.impl

import com.evtara.media.um.repository.RefreshReason
import com.evtara.media.um.repository.SubscriptionInfoRefreshReasonRepository
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import org.koin.core.annotation.Single

/**
 * Singleton so every observer shares one refresh-reason subject.
 */
@Single
internal class SubscriptionInfoRefreshReasonRepositoryImpl : SubscriptionInfoRefreshReasonRepository {

    /**
     * Starts at INITIAL so new subscribers get a value at once and trigger the first load.
     */
    private val shouldRefreshSubject: BehaviorSubjectImpl<RefreshReason> =
        BehaviorSubjectImpl(RefreshReason.INITIAL)

    override val shouldRefresh: BehaviorSubjectImpl<RefreshReason>
        get() = shouldRefreshSubject

    /**
     * Pushing ERROR notifies all current subscribers to reload subscription info.
     */
    override fun onError(error: Throwable) {
        // Signals that subscription info should be refreshed after an error
        shouldRefresh.setValue(RefreshReason.ERROR)
    }
}
