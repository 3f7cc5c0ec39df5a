package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.DraftPickResponseDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse

/**
 * Implementation of DraftPickResponseDataSource. Extends from base ExpiringExecutableHotDataSource.
 **/
internal class DraftPickResponseDataSourceImpl :
    ExpiringExecutableHotDataSource<DraftPickResponse>(),
    DraftPickResponseDataSource
