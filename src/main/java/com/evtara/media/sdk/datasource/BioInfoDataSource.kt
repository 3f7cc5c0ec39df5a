package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.DataSource

/**
 * Values form a plain string map, so a missing key reads as absent, not as an error.
 */
interface BioInfoDataSource : DataSource<ExpiringExecutableDataSourceRequest<Map<String, String>>, ExpiringValue<Map<String, String>>>
