package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.DraftResponseDataSource
import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Implementation of DraftResponseDataSource. Extends from base ExecutableDataSource.
 **/
internal class DraftResponseDataSourceImpl :
    ExecutableDataSource<List<DraftResponse>>(),
    DraftResponseDataSource
