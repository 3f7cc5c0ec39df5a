package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.SportsItem
import org.reactivestreams.Publisher

interface LeaguesUseCase {
    /**
     * Synchronous, unlike getItems, so search results come back without subscribing.
     */
    fun getQueryItems(query: String): List<SportsItem>
    fun getItems(): Publisher<List<SportsItem>>
    fun getFavouritesItems(): Publisher<List<SportsItem>>
    fun getRecommendations(): List<SportsItem>
}
