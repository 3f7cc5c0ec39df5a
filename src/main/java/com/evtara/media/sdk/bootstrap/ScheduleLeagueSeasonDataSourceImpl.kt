package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.ScheduleLeagueSeasonDataSource
import com.evtara.media.sdk.model.widgets.ScheduleV2Response

/**
 * Holds the whole list of ScheduleV2Response values as one item, not one entry per response.
 */
internal class ScheduleLeagueSeasonDataSourceImpl : ExpiringExecutableHotDataSource<List<ScheduleV2Response>>(),
    ScheduleLeagueSeasonDataSource
