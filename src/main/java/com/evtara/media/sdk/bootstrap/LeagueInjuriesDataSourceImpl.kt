package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.LeagueInjuriesDataSource
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Uses the plain ExecutableDataSource base, not the expiring hot one, for a list of injury
 * responses.
 */
class LeagueInjuriesDataSourceImpl: ExecutableDataSource<List<InjuriesResponse>>(), LeagueInjuriesDataSource
