package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenScheduleLeagueSeasonDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response

/**
 * Implementation of NextGenScheduleLeagueSeasonDataSource. Holds a list of
 * NextGenScheduleV2Response, not a single response.
 */
internal class NextGenScheduleLeagueSeasonDataSourceImpl :
    ExpiringExecutableFlowDataSource<List<NextGenScheduleV2Response>>(),
    NextGenScheduleLeagueSeasonDataSource
