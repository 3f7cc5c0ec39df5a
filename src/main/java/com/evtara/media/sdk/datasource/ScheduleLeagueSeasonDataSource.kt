package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.widgets.ScheduleV2Response
import com.dralanor.trikot.datasources.DataSource

/**
 * Season schedule comes as a list of ScheduleV2Response wrapped once in ExpiringValue.
 */
interface ScheduleLeagueSeasonDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<List<ScheduleV2Response>>, ExpiringValue<List<ScheduleV2Response>>>
