package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching SubstitutionsResponse as an ExpiringValue per request.
 */
interface SubstitutionsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<SubstitutionsResponse>, ExpiringValue<SubstitutionsResponse>>
