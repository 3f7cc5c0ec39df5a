package com.evtara.media.sdk.model.configuration.search

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OverrideSerializer
@Serializable
data class SearchConfiguration(
    val categories: List<SearchCategory> = listOf(SearchCategory.TopResults()),
    val suggestions: SearchSuggestions = SearchSuggestions(),
) {
    @Serializable
    sealed interface SearchCategory {
        val collections: List<String>
        val pagination: Int
        val analyticsInfo: AnalyticsInfo

        companion object {
            /**
             * Top Results shows a short preview of 3 items, while a single-collection category
             * pages 20 at a time.
             */
            internal const val TOP_RESULTS_PAGINATION = 3
            internal const val CATEGORY_PAGINATION = 20
            const val VIDEOS_COLLECTION = "contents"
            const val ARTICLES_COLLECTION = "articles"
        }

        @Serializable
        @SerialName("topResults")
        data class TopResults(
            override val collections: List<String> = listOf(
                ARTICLES_COLLECTION,
                VIDEOS_COLLECTION
            ),
            override val pagination: Int = TOP_RESULTS_PAGINATION,
            override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(DEFAULT_ANALYTICS_TAG)
        ) : SearchCategory {
            private companion object {
                internal const val DEFAULT_ANALYTICS_TAG = "Top Results"
            }
        }

        @Serializable
        @SerialName("videos")
        data class Videos(
            override val collections: List<String> = listOf(VIDEOS_COLLECTION),
            override val pagination: Int = CATEGORY_PAGINATION,
            override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(DEFAULT_ANALYTICS_TAG)
        ) : SearchCategory {
            private companion object {
                internal const val DEFAULT_ANALYTICS_TAG = "Video"
            }
        }

        @Serializable
        @SerialName("articles")
        data class Articles(
            override val collections: List<String> = listOf(ARTICLES_COLLECTION),
            override val pagination: Int = CATEGORY_PAGINATION,
            override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(DEFAULT_ANALYTICS_TAG)
        ) : SearchCategory {
            private companion object {
                internal const val DEFAULT_ANALYTICS_TAG = "Articles"
            }
        }

        @Serializable
        @SerialName("leaguesTeams")
        data class LeaguesAndTeams(
            override val pagination: Int = 0,
            override val analyticsInfo: AnalyticsInfo = AnalyticsInfo(DEFAULT_ANALYTICS_TAG)
        ) : SearchCategory {
            /**
             * Declared in the body, not the constructor, so it is not serialized and always stays
             * empty regardless of the incoming data.
             */
            override val collections: List<String> = emptyList()

            private companion object {
                internal const val DEFAULT_ANALYTICS_TAG = "Leagues/Teams"
            }
        }
    }

    @OverrideSerializer
    @Serializable
    data class SearchSuggestions(
        val enabled: Boolean = false,
        val suggestedLeagues: List<String> = emptyList(),
        val suggestedTeams: List<String> = emptyList(),
        val suggestedArticleQuery: String? = null,
        val suggestedVideoQuery: String? = null,
        val maxNumberOfQueriedItems: Int = 3,
    )
}
