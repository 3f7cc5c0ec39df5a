package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerCareerStatsBySeasonResponseDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse

/**
 * Binds the career-stats-by-season interface to the expiring flow base with its response model as
 * the item type.
 */
internal class NextGenPlayerCareerStatsBySeasonResponseDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenPlayerCareerStatsBySeasonResponse>(),
NextGenPlayerCareerStatsBySeasonResponseDataSource
