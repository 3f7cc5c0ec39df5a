package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.InjuriesDataSource
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse

/**
 * Binds InjuriesDataSource to the expiring hot base with InjuriesResponse as the item type.
 */
internal class InjuriesDataSourceImpl : ExpiringExecutableHotDataSource<InjuriesResponse>(),
    InjuriesDataSource
