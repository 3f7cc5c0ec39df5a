package com.evtara.media.um.model

/**
 * Sealed, so Apple and Google are the only subclasses and a when over them needs no else branch.
 */
sealed class InAppPurchaseTransaction(open val nativeTransaction: Any) {

    /**
     * These defaults apply only where a subclass does not override them.
     */
    open val productId: String = ""
    open val isDeferred: Boolean = false
    open val transactionId: String = ""
    open val isCrossgrade: Boolean = false
    
    data class Apple(
        override val nativeTransaction: Any,
        val receiptDataBase64: String,
        override val productId: String = "",
        override val isDeferred: Boolean = false,
        override val transactionId: String = "",
        override val isCrossgrade: Boolean = false,
    ) : InAppPurchaseTransaction(nativeTransaction)

    data class Google(
        override val nativeTransaction: Any,
        val sku: String,
        val orderId: String,
        val packageName: String,
        val token: String,
        val signature: String,
        val isPending: Boolean = false,
        override val isCrossgrade: Boolean = false,
    ) : InAppPurchaseTransaction(nativeTransaction) {

        override val productId: String
            get() = packageName

        override val transactionId: String
            get() = sku

        /**
         * Pending Google purchases are reported through the shared deferred flag.
         */
        override val isDeferred: Boolean
            get() = isPending
    }
}
