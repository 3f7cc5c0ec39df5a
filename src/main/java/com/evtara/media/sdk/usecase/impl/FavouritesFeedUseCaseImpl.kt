package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.NewsFeedRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class FavouritesFeedUseCaseImpl(
    private val repository: NewsFeedRepository,
    private val configurationUseCase: ConfigurationUseCase
) : FavouritesFeedUseCase {

    override fun fetchFeed(
        teamIds: List<String>,
        context: NewsFeedContext,
        pageOffset: Int,
        previousValue: List<ItemModel.NewsModel>?
    ): Publisher<DataState<List<ItemModel.NewsModel>, Throwable>> {
        return repository.fetchPersonalizedFeed(teamIds, context, pageOffset, previousValue)
    }

    /**
     * Builds the ids sent to the personalized feed. Each favourite resolves to its league's dapi
     * id first, then its team's, and otherwise keeps its own id.
     */
    override fun getTeamsDapiIds(teamIds: List<Favourite>): List<String> {
        val configuration = configurationUseCase.currentConfiguration
        return if (configuration != null) {
            teamIds.map { favourite ->
                configuration.getLeagueById(favourite.id)?.cmsIdentifiers?.dapi
                    ?: configuration.getTeamById(favourite.id)?.cmsIdentifiers?.dapi
                    ?: favourite.id
            }.sorted()
        } else {
            // With no configuration loaded, the result is an empty list rather than raw favourite
            // ids.
            emptyList()
        }
    }
}
