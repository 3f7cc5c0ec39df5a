package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenGolfCourseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse

/**
 * Binds the expiring flow source to the golf course response; adds no logic of its own.
 */
internal class NextGenGolfCourseDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenGolfCourseResponse>(), NextGenGolfCourseDataSource
