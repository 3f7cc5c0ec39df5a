package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerNewsReportResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse

/**
 * Binds the news report interface to the expiring flow base with NextGenPlayerNewsReportResponse
 * as the item type.
 */
internal class NextGenPlayerNewsReportResponseDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenPlayerNewsReportResponse>(),
NextGenPlayerNewsReportResponseDataSource
