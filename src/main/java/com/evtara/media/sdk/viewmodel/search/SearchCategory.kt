package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.dralanor.trikot.kword.I18N

/**
 * Every category exposes the same contract, so callers can handle any case through the interface;
 * being sealed, a `when` over it must cover all four cases.
 */
sealed interface SearchCategory {
    val collections: List<String>
    val pagination: Int
    val analyticsInfo: AnalyticsInfo
    fun buttonAccessibilityLabel(i18N: I18N): String
    fun title(i18N: I18N): String

    /**
     * Every property has a default, so `TopResults()` builds a category with no collections,
     * pagination 0 and empty analytics info.
     */
    data class TopResults(
        override val collections: List<String> = emptyList(),
        override val pagination: Int = 0,
        override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(""),
    ) : SearchCategory {
        /**
         * The label is resolved on each call from the given I18N, so it follows the current
         * language rather than being stored.
         */
        override fun buttonAccessibilityLabel(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_TOP_RESULTS_BUTTON_ACCESSIBILITY]

        override fun title(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_TOP_RESULTS_BUTTON_TITLE]
    }

    data class Articles(
        override val collections: List<String> = emptyList(),
        override val pagination: Int = 0,
        override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(""),
    ) : SearchCategory {
        override fun buttonAccessibilityLabel(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_ARTICLES_BUTTON_ACCESSIBILITY]

        override fun title(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_ARTICLES_BUTTON_TITLE]
    }

    data class Videos(
        override val collections: List<String> = emptyList(),
        override val pagination: Int = 0,
        override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(""),
    ) : SearchCategory {
        override fun buttonAccessibilityLabel(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_VIDEOS_BUTTON_ACCESSIBILITY]

        override fun title(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_VIDEOS_BUTTON_TITLE]
    }

    data class LeaguesAndTeams(
        override val pagination: Int = 0,
        override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(""),
    ) : SearchCategory {
        /**
         * Fixed to an empty list and not a constructor parameter, so this category never carries
         * collections and two instances compare equal on pagination and analytics info alone.
         */
        override val collections: List<String> = emptyList()
        override fun buttonAccessibilityLabel(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_LEAGUES_TEAMS_BUTTON_ACCESSIBILITY]

        override fun title(i18N: I18N) =
            i18N[KWordTranslation.SEARCH_CATEGORY_LEAGUES_TEAMS_BUTTON_TITLE]

    }
}
