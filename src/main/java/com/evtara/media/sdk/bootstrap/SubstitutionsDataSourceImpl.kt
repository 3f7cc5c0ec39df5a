package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.SubstitutionsDataSource
import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse

/**
 * Binds the SubstitutionsResponse payload to the expiring hot base so it fulfils
 * SubstitutionsDataSource.
 */
class SubstitutionsDataSourceImpl: ExpiringExecutableHotDataSource<SubstitutionsResponse>(), SubstitutionsDataSource
