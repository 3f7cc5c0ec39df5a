package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerStatsResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse

/**
 * Binds NextGenPlayerStatsResponseDataSource to the expiring flow base with the player stats
 * response as the item type.
 */
internal class NextGenPlayerStatsResponseDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenPlayerStatsResponse>(),
NextGenPlayerStatsResponseDataSource
