package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.widgets.ScheduleResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for schedule responses, with each cached value stamped with its expiry.
 */
public interface GameScheduleDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<ScheduleResponse>,
        ExpiringValue<ScheduleResponse>>
