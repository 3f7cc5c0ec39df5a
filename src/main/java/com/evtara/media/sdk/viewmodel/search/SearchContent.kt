package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.sdk.model.ScrollState
import com.evtara.media.sdk.model.platformConfig
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent

sealed interface SearchContent {

    data class Loading(val sections: List<SearchSectionContent>) : SearchContent

    data class Data(
        val sections: List<SearchSectionContent>,
        val isLoading: Boolean = false,
        val scrollState: ScrollState = platformConfig.defaultScrollState,
    ) : SearchContent {
        /**
         * Concatenates section ids in order, so sections "a" and "bc" give "abc", as do "ab" and
         * "c"; no sections gives an empty string.
         */
        val identifier: String = sections.fold("") { acc, sc -> acc + sc.id }
    }

    data class NoResults(val message: String, val icon: ZenvaZoImageResources) : SearchContent

    data class Error(val error: ErrorContent) : SearchContent

    data class History(val title: String, val queries: List<SearchQueryContent>) : SearchContent
}
