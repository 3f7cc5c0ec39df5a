package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Value type comes from the viewmodel package, cached as an ExpiringValue.
 */
interface TeamDetailsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<TeamDetailsResponse>, ExpiringValue<TeamDetailsResponse>>
