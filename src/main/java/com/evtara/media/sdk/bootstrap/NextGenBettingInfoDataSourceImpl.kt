package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenBettingInfoDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse

/**
 * Implementation of NextGenBettingInfoDataSource. Extends from base
 * ExpiringExecutableFlowDataSource for NextGenBettingInfoResponse.
 */
internal class NextGenBettingInfoDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenBettingInfoResponse>(),
    NextGenBettingInfoDataSource
