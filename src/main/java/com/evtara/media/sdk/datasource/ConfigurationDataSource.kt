package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Configuration is cached without expiry, unlike the stats sources.
 */
interface ConfigurationDataSource : DataSource<ExecutableDataSourceRequest<Configuration>, Configuration>
