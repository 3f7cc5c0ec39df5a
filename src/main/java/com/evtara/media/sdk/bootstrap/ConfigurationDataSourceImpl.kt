package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ConfigurationDataSource
import com.evtara.media.sdk.datasource.DiskCacheDataSource
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.um.http.ExecutableDataSource
import com.evtara.media.um.http.ExecutableDataSourceRequest

/**
 * Only this binding hands a DiskCacheDataSource to its ExecutableDataSource base; the others use
 * the no-argument constructor.
 */
internal class ConfigurationDataSourceImpl(
    config: DiskCacheDataSource<ExecutableDataSourceRequest<Configuration>, Configuration>
) : ExecutableDataSource<Configuration>(config), ConfigurationDataSource
