package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * The value is a plain list with no expiry, cached until refreshed.
 */
interface DraftResponseDataSource : DataSource<ExecutableDataSourceRequest<List<DraftResponse>>, List<DraftResponse>>
