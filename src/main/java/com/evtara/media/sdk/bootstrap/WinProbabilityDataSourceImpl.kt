package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.WinProbabilityDataSource
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse

/**
 * Binds the WinProbabilityResponse payload to the expiring hot base for WinProbabilityDataSource.
 */
class WinProbabilityDataSourceImpl: ExpiringExecutableHotDataSource<WinProbabilityResponse>(), WinProbabilityDataSource
