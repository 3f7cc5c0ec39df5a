package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.StandingsCupGroupDataSource
import com.evtara.media.sdk.datasource.StandingsDataSource
import com.evtara.media.sdk.datasource.StandingsWildCardDataSource
import com.evtara.media.sdk.http.datacrunch.StatsApi
import com.evtara.media.sdk.repository.StandingsRepository
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSourceRequest
import org.koin.core.annotation.Single

@Single
class StandingsRepositoryImpl(
    private val statsApi: StatsApi,
    private val standingsDataSourceType: StandingsDataSource,
    private val standingsWildCardDataSourceType: StandingsWildCardDataSource,
    private val standingsCupGroupDataSourceType: StandingsCupGroupDataSource,
) : StandingsRepository {
    /**
     * Requests use the URL as cache key and read from cache when present, so repeated calls for
     * the same URL reuse one fetch.
     */
    override fun getStandings(url: String) =
        standingsDataSourceType.read(
            ExecutableDataSourceRequest(
                url,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                statsApi.fetchStandings(url)
            },
        )

    /**
     * Same cache rules as getStandings, in its own wild-card data source, so keys don't clash with
     * regular standings.
     */
    override fun getStandingsWildCard(url: String) =
        standingsWildCardDataSourceType.read(
            ExecutableDataSourceRequest(
                url,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                statsApi.fetchStandingsWildCard(url)
            },
        )

    /**
     * Cup-group standings get a separate data source, but the URL is still the only cache key.
     */
    override fun getStandingsCupGroup(url: String) =
        standingsCupGroupDataSourceType.read(
            ExecutableDataSourceRequest(
                url,
                DataSourceRequest.Type.USE_CACHE,
            ) {
                statsApi.fetchStandingsCupGroup(url)
            },
        )
}
