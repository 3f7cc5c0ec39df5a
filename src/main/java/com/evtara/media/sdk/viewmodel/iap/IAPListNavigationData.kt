package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.model.Token
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as navigation data; defaults apply when fields are absent,
 * persisting the token unless options are given.
 */
@Serializable
data class IAPListNavigationData(
    val subscriptionFilter: IAPSubscriptionFilter,
    val options: List<CreateAccountOptions> = listOf(CreateAccountOptions.PERSIST_TOKEN),
    val pendingLinkedToken: Token.Value? = null,
    val entitlements: List<String> = listOf()
)
