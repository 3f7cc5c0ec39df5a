package com.evtara.media.um.model.request

import kotlinx.serialization.Serializable

/**
 * Property names become JSON keys, so renaming one changes the request body.
 */
@Serializable
class GoogleVerifyPurchaseBody(
    val packageName: String,
    val subscriptionId: String,
    val token: String,
    val apiVersion: String,
    val signature: String
)
