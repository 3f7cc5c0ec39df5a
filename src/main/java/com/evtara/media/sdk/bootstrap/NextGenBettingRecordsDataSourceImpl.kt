package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenBettingRecordsDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse

/**
 * Implementation of NextGenBettingRecordsDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenBettingRecordsResponse values.
 */
internal class NextGenBettingRecordsDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenBettingRecordsResponse>(),
    NextGenBettingRecordsDataSource
