package com.evtara.media.sdk.graphql.schedule

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.evtara.media.sdk.graphql.schedule.type.__CustomScalarAdapters
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * The TV schedule GraphQL API, at the endpoint and key that the configuration gives
 * (endpoints.schedule).
 */
@Single
class ScheduleApi(
    private val configurationUseCase: ConfigurationUseCase,
) {
    /**
     * Built on the first query and never rebuilt. A configuration that loads or changes later is
     * not picked up, and with none loaded the URL and key are empty.
     */
    private val apolloClient: ApolloClient by lazy {
        val endpoint = configurationUseCase.currentConfiguration?.endpoints?.schedule
        ApolloClient.Builder()
            .serverUrl(endpoint?.baseUrl.orEmpty())
            .addHttpHeader("x-api-key", endpoint?.apiKey.orEmpty())
            .customScalarAdapters(__CustomScalarAdapters)
            .build()
    }

    /**
     * The returned Flow is cold: the query is sent only when it is collected, and again on each
     * collection.
     */
    fun getChannels(channelNames: List<String>, channelGroup: String): Flow<ApolloResponse<GetChannelsQuery.Data>> =
        apolloClient.query(GetChannelsQuery(channelNames, channelGroup)).toFlow()

    fun getEvents(
        channelNames: List<String>,
        channelGroup: String,
        startTime: DateTimeTz,
        endTime: DateTimeTz,
    ): Flow<ApolloResponse<GetEventsQuery.Data>> =
        apolloClient.query(GetEventsQuery(channelNames, channelGroup, startTime, endTime)).toFlow()
}
