package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.LeadersDataSource
import com.evtara.media.sdk.model.datacrunch.response.LeadersResponse

/**
 * Binds LeadersResponse to the expiring hot base, separate from the plain-base league leaders
 * source.
 */
class LeadersDataSourceImpl: ExpiringExecutableHotDataSource<LeadersResponse>(), LeadersDataSource
