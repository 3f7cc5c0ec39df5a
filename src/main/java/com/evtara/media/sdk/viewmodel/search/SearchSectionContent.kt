package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import com.dralanor.pilot.components.PilotButton

/**
 * Every field except id has a default, so an empty section with no title, no items, no see-more
 * button and list layout needs only an id.
 */
data class SearchSectionContent(
        val id: String,
        val title: String? = null,
        val items: List<SearchItemContent> = listOf<SearchItemContent>(),
        val seeMore: PilotButton<TextLocalImageContent>? = null,
        val displayAsGrid:Boolean = false
)
