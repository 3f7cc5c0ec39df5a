package com.evtara.media.sdk.usecase.account

import com.evtara.media.sdk.model.usermanagement.LinkedBDU
import com.evtara.media.sdk.model.usermanagement.isAccountLinked
import com.evtara.media.sdk.model.usermanagement.isLinkExpired

sealed interface UMAccountLinkingStatusData {
    data object Pending : UMAccountLinkingStatusData
    data class Error(val title: String, val description: String, val code: String) : UMAccountLinkingStatusData
    /**
     * Both flags are computed once from the list at construction; passing them explicitly
     * overrides what the list says.
     */
    data class Success(
        val response: List<LinkedBDU>,
        val isAccountLinked: Boolean = response.isAccountLinked(),
        val shouldRefreshToken: Boolean = response.isLinkExpired()
    ) : UMAccountLinkingStatusData
}
