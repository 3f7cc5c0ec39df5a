package com.evtara.media.um.usecase

import com.evtara.media.um.model.UserSubscription
import com.dralanor.trikot.kword.KWordKey

interface SubscriptionDialogInfoUseCase {
    /**
     * Picks the dialog text key for the given subscriptions.
     */
    fun getDialogMessage(subscriptions: List<UserSubscription>): KWordKey
}
