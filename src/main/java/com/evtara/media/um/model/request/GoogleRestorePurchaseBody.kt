package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * All five fields lack defaults and nullability, so decoding fails when any is missing.
 */
@Serializable
data class GoogleRestorePurchaseBody(
    val packageName: String,
    val subscriptionId: String,
    val token: String,
    val apiVersion: String,
    val signature: String
)
