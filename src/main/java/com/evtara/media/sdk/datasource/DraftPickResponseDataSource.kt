package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Expiring source holding one draft-pick response.
 */
interface DraftPickResponseDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<DraftPickResponse>, ExpiringValue<DraftPickResponse>>
