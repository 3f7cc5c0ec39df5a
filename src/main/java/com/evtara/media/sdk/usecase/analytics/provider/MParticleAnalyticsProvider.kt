package com.evtara.media.sdk.usecase.analytics.provider

/**
 * mParticle provider. Product, event and screen attributes are string-only, while identity and
 * user attributes accept any nullable value.
 */
interface MParticleAnalyticsProvider : AnalyticsProvider {
    /**
     * One line item in a product event. The price is a Double, and the variant is optional.
     */
    data class Product(
        val name: String,
        val sku: String,
        val price: Double,
        val variant: String?
    )

    /**
     * Logs product & purchase events
     *
     * @param productAction The product action to be logged
     * @param products The products to be logged
     * @param transactionId The transaction ID to be logged
     * @param checkoutStep The checkout step to be logged
     * @param eventAttributes The custom attributes to be logged
     */
    fun logProductEvent(
        productAction: ProductAction,
        products: List<Product>,
        transactionId: String? = null,
        checkoutStep: Int? = null,
        eventAttributes: Map<String, String> = emptyMap()
    )

    /**
     * Logs in the user to mParticle
     *
     * @param email The email of the user
     * @param customerId The customer ID of the user
     * @param customAttributes The custom attributes of the user
     */
    fun identityLogin(email: String, customerId: String, customAttributes: Map<String, Any?> = emptyMap())

    /**
     * Logs out the user from mParticle
     */
    fun identitySignOut()

    /**
     * Logs an event to mParticle
     *
     * @param eventName The name of the event
     * @param eventAttributes The custom attributes to be set
     */
    fun logEvent(eventName: String, eventType: MParticleEventType, eventAttributes: Map<String, String> = emptyMap())

    /**
     * Sets user attributes
     */
    fun updateUserAttributes(customAttributes: Map<String, Any?>)

    /**
     * Logs screen events
     */
    fun logScreenEvent(screenName: String, eventAttributes: Map<String, String> = emptyMap())

    /**
     * The only product actions that can be logged. Checkout events may also carry a step number,
     * and purchases a transaction ID.
     */
    enum class ProductAction {
        CHECKOUT,
        PURCHASE
    }
}
