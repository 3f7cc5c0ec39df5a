package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenTeamLeadersDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse

/**
 * Binds NextGenTeamLeadersDataSource to the expiring flow base with NextGenTeamLeadersResponse as
 * the item type.
 */
internal class NextGenTeamLeadersDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenTeamLeadersResponse>(),
    NextGenTeamLeadersDataSource
