package com.evtara.media.um.model

import kotlinx.serialization.Serializable

/**
 * A plan of the store catalogue: its store SKU and the entitlements it grants.
 */
@Serializable
class IAPPlan(val bundleStorePlanSku: String, val entitlements: List<String>)
