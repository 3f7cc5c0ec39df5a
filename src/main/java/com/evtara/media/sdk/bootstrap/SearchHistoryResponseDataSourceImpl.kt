package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.SearchHistoryResponseDataSource

/**
 * Search history is held as a bare list of strings.
 */
internal class SearchHistoryResponseDataSourceImpl : ExpiringExecutableFlowDataSource<List<String>>(),
    SearchHistoryResponseDataSource
