package com.zenvazo.grandpool.viewmodel.search

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource

/**
 * Preset empty-search contents, each returning a fresh Value that pairs an icon with a title and
 * subtitle translation key.
 */
object GPEmptySearch {

    class Generic {
        companion object {

            /**
             * Shown when a search finds nothing, regardless of which screen ran it.
             */
            fun noResult() = GPEmptySearchViewData.Value(
                imageResource = GPImageResource.NO_SEARCH_RESULT_ICON,
                title = GPKWordTranslation.SEARCH_NO_RESULT_TITLE,
                subtitle = GPKWordTranslation.SEARCH_NO_RESULT_SUBTITLE
            )
        }
    }

    class Pooler {

        companion object {

            /**
             * Shares its icon with standingsDefault; only the title and subtitle keys differ.
             */
            fun groupDefault() = GPEmptySearchViewData.Value(
                imageResource = GPImageResource.SEARCH_GROUP_PLACEHOLDER_ICON,
                title = GPKWordTranslation.SEARCH_POOLERS_GROUP_TITLE,
                subtitle = GPKWordTranslation.SEARCH_POOLERS_GROUP_SUBTITLE
            )

            /**
             * Uses the add icon rather than the group icon, unlike the other pooler presets.
             */
            fun inviteDefault() = GPEmptySearchViewData.Value(
                imageResource = GPImageResource.SEARCH_ADD_PLACEHOLDER_ICON,
                title = GPKWordTranslation.SEARCH_POOLERS_DEFAULT_TITLE,
                subtitle = GPKWordTranslation.SEARCH_POOLERS_DEFAULT_SUBTITLE
            )

            fun standingsDefault() = GPEmptySearchViewData.Value(
                imageResource = GPImageResource.SEARCH_GROUP_PLACEHOLDER_ICON,
                title = GPKWordTranslation.SEARCH_POOLERS_STANDINGS_TITLE,
                subtitle = GPKWordTranslation.SEARCH_POOLERS_STANDINGS_SUBTITLE
            )
        }
    }
}
