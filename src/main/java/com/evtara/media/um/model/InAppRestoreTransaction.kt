package com.evtara.media.um.model

/**
 * Sealed, so a `when` over a restore result must handle Apple, Google and NoData, and adding a
 * store breaks every exhaustive match.
 */
sealed class InAppRestoreTransaction {
    data class Apple(
        val nativeTransaction: Any, //todo abstract this nicely as we shouldn't be carrying native stuff around
        val receiptDataBase64: String
    ): InAppRestoreTransaction()
    data class Google(
        val nativeTransaction: Any, //todo abstract this nicely as we shouldn't be carrying native stuff around
        val sku: String,
        val orderId: String,
        val packageName: String,
        val token: String,
        val signature: String,
        val isPending: Boolean = false
    ): InAppRestoreTransaction()
    /**
     * Stands for a restore that produced no transaction, so callers need no null check.
     */
    data object NoData: InAppRestoreTransaction()
}
