package com.evtara.media.sdk.usecase.search

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * A null search category leaves this section without a category.
 */
data class SportsSearchSectionViewData(
    val title: String? = null,
    val items: List<ItemViewData> = emptyList(),
    val searchCategory: KClass<out SearchCategory>?,
    val displayAsGrid: Boolean,
) {
    /**
     * Each item exposes an identifier unique across all item kinds, usable as a stable key when
     * rendering the list.
     */
    sealed interface ItemViewData {
        val identifier: String

        data class Article(
            val id: String,
            val title: String,
            val publishedDate: String?,
            val thumbnailUrl: String?,
        ) : ItemViewData {
            /**
             * The type prefix keeps an article and a video that share an id value from colliding.
             * For id "42" this gives "article42".
             */
            override val identifier: String
                get() = "article${id}"
        }

        companion object

        data class Video(
            val id: AxisContentId,
            val title: String,
            val publishedDate: String?,
            val thumbnailUrl: String?,
            val playButtonImage: ZenvaZoImageResources,
            val duration: String?,
        ) : ItemViewData {
            override val identifier: String
                get() = "video${id.value}"
        }

        data class TeamOrLeague(
            val title: String,
            val thumbnailUrl: Flow<String>,
            val sportIdentifier: SportIdentifier,
            val analyticsInfo: AnalyticsInfo,
            val subtitle: String? = null
        ) : ItemViewData {
            /**
             * Keyed by the sport identifier, not the title, so two entries with the same title
             * stay distinct.
             */
            override val identifier: String
                get() = "teamOrLeague${sportIdentifier.identifier}"
        }
    }
}
