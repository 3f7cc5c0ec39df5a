package com.evtara.media.sdk.viewmodel.watchhub

import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import kotlinx.serialization.Serializable

/**
 * Serializable, so WatchHubPage must also be serializable to compile.
 */
@Serializable
data class WatchHubNavigationData(val watchHubPage: WatchHubPage)
