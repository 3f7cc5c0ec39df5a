package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.PreviousWinnersDataSource
import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse

/**
 * The payload is a list of PreviousWinnersResponse entries, not a single response object.
 */
class PreviousWinnersDataSourceImpl: ExpiringExecutableHotDataSource<List<PreviousWinnersResponse>>(), PreviousWinnersDataSource
