package com.evtara.media.sdk.usecase.analytics.provider

import com.evtara.media.sdk.extensions.filterValuesNotNull

/**
 * The receivers build their attributes as Map<String, Any?>; mParticle takes string values, so
 * null values are left out and the others are sent as their string form.
 */
fun Map<String, Any?>.toMParticleAttributes(): Map<String, String> = filterValuesNotNull().mapValues { (_, value) -> value.toString() }

/**
 * The converted map has string values, so the call goes to the overload that takes them, not back
 * into this one.
 */
fun MParticleAnalyticsProvider.logEvent(eventName: String, eventType: MParticleEventType, eventAttributes: Map<String, Any?>) =
    logEvent(eventName, eventType, eventAttributes.toMParticleAttributes())

/**
 * Null attributes are dropped before the screen event is logged.
 */
fun MParticleAnalyticsProvider.logScreenEvent(screenName: String, eventAttributes: Map<String, Any?>) =
    logScreenEvent(screenName, eventAttributes.toMParticleAttributes())

/**
 * Only the attributes are converted; the products, transaction id and checkout step pass through
 * unchanged.
 */
fun MParticleAnalyticsProvider.logProductEvent(
    productAction: MParticleAnalyticsProvider.ProductAction,
    products: List<MParticleAnalyticsProvider.Product>,
    transactionId: String? = null,
    checkoutStep: Int? = null,
    eventAttributes: Map<String, Any?>
) = logProductEvent(productAction, products, transactionId, checkoutStep, eventAttributes.toMParticleAttributes())
