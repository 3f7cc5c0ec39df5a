package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.um.model.Token
import kotlinx.serialization.Serializable

@Serializable
data class AccountLinkingNavigationData(
    val linkedToken: Token.Value,
    val entitlements: List<String>,
    val type: Type
) {
    /**
     * Tells the receiving screen which linking operation to carry out.
     */
    enum class Type { LINK, CHANGE_LINK, REPLACE_TOKEN, TRANSFER_BDU_ACCOUNT, NOOP, REFRESH }
}
