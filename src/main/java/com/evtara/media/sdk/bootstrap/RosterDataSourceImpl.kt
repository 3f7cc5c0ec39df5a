package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.RosterDataSource
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Each roster entry is an untyped String-to-String map.
 */
internal class RosterDataSourceImpl : ExecutableDataSource<List<Map<String, String>>>(),
    RosterDataSource
