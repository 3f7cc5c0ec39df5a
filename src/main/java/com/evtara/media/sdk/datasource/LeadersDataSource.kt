package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.LeadersResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Leaders are cached with an expiry, like other expiring data sources in this package.
 */
interface LeadersDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<LeadersResponse>, ExpiringValue<LeadersResponse>>
