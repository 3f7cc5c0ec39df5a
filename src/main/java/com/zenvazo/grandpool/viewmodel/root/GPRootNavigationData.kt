package com.zenvazo.grandpool.viewmodel.root

import com.zenvazo.grandpool.deeplink.GPDeepLink
import kotlinx.serialization.Serializable

/**
 * Picks the starting route at root creation; deepLink is optional.
 */
@Serializable
data class GPRootNavigationData(
    val skipSplash: Boolean,
    val deepLink: GPDeepLink?,
)
