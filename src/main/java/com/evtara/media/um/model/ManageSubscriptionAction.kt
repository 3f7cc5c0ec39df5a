package com.evtara.media.um.model

import com.dralanor.trikot.kword.KWordKey

/**
 * Sealed, so handlers must cover all three outcomes; DialogAction carries the message key to show.
 */
sealed class ManageSubscriptionAction {
    data class DialogAction(val message: KWordKey): ManageSubscriptionAction()
    data object NoAction : ManageSubscriptionAction()
    data object NativeAction: ManageSubscriptionAction()
}
