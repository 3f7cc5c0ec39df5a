package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.BioInfoDataSource
import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource

/**
 * The payload is a raw string-to-string map rather than a typed response.
 */
class BioInfoDataSourceImpl: ExpiringExecutableHotDataSource<Map<String, String>>(), BioInfoDataSource
