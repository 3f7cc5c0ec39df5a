package com.evtara.media.sdk.usecase.account

import com.dralanor.trikot.kword.KWordKey

/**
 * Closed set of account states, so a `when` over it needs no else branch; NotSet marks no type
 * yet.
 */
sealed class AccountType {
    data object NotSet : AccountType()

    data class DTCWithLinkedBDU(
        val bduLinkExpired: Boolean,
        val bduSubscriptions: List<String>,
        val dtcSubscriptions: List<String>,
        val manageIAPDialogMessage: KWordKey? = null,
    ) : AccountType()

    data class DTC(val subscriptions: List<String>) : AccountType()

    data class BDU(val subscriptions: List<String>) : AccountType()
}
