package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenBioInfoDataSource

/**
 * Bio info is held as a plain String-to-String map, not as a typed model.
 */
internal class NextGenBioInfoDataSourceImpl : ExpiringExecutableFlowDataSource<Map<String, String>>(),
    NextGenBioInfoDataSource
