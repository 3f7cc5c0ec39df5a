package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.SportsItem
import org.reactivestreams.Publisher

interface LeaguesUseCase {
    /**
     * Synchronous, unlike getItems, so search results come back without subscribing.
     */
    fun getQueryItems(query: String): List<SportsItem>
    val items: Publisher<List<SportsItem>>
    val favouritesItems: Publisher<List<SportsItem>>
    val recommendations: List<SportsItem>
}
