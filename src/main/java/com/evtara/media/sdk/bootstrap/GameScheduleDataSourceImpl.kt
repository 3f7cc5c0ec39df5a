package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.GameScheduleDataSource
import com.evtara.media.sdk.model.widgets.ScheduleResponse

/**
 * The payload type comes from the widgets model package, not the datacrunch response package.
 */
class GameScheduleDataSourceImpl: ExpiringExecutableHotDataSource<ScheduleResponse>(), GameScheduleDataSource
