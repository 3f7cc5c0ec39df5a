package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerGameLogResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse

/**
 * Binds NextGenPlayerGameLogResponseDataSource to the expiring flow base with the game log
 * response as the item type.
 */
internal class NextGenPlayerGameLogResponseDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenPlayerGameLogResponse>(),
NextGenPlayerGameLogResponseDataSource
