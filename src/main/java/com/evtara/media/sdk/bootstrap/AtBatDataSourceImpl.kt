package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.AtBatDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse

/**
 * Binds the AtBatResponse payload to the expiring hot base for AtBatDataSource.
 */
class AtBatDataSourceImpl: ExpiringExecutableHotDataSource<AtBatResponse>(), AtBatDataSource
