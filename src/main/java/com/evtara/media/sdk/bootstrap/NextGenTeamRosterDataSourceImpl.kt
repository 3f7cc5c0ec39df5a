package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenTeamRosterDataSource

/**
 * Implementation of NextGenTeamRosterDataSource. Holds roster entries as untyped string-to-string
 * maps.
 */
internal class NextGenTeamRosterDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<Map<String, String>>>(),
    NextGenTeamRosterDataSource
