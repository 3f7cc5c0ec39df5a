package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Uses the non-expiring request type, so the bio value carries no expiry wrapper.
 */
interface PlayerBioDataSource :
    DataSource<ExecutableDataSourceRequest<PlayerBioResponse>, PlayerBioResponse>
