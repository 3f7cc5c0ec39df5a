package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenPlayerBioInfoDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse

/**
 * Binds NextGenPlayerBioInfoDataSource to the expiring flow base with NextGenPlayerBioResponse as
 * the item type.
 */
internal class NextGenPlayerBioInfoDataSourceImpl : ExpiringExecutableFlowDataSource<NextGenPlayerBioResponse>(),
NextGenPlayerBioInfoDataSource
