package com.evtara.media.sdk.viewmodel.iap.manage

import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import kotlinx.serialization.Serializable

/**
 * The null default lets this decode and open the screen when list navigation data is absent.
 */
@Serializable
data class ManageSubscriptionsNavigationData(
    val iapListNavigationData: IAPListNavigationData? = null
)
