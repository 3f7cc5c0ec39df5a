package com.evtara.media.sdk.viewmodel.search

import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.accessibility.PilotAccessibilityInfo
import com.dralanor.pilot.components.content.PilotLocalImageContent
import kotlinx.coroutines.flow.StateFlow

/**
 * Every search result kind shares these members, so a list can render and tap any item without
 * knowing its kind; the sealed hierarchy makes a "when" over kinds exhaustive.
 */
sealed interface SearchItemContent {
    val id: String
    val title: String
    val publishedDate: String?
    val accessibility: PilotAccessibilityInfo?
    val tapAction: () -> Unit

    /**
     * Holding a lambda, equality compares the tapAction reference too.
     */
    data class Article(
        override val id: String,
        override val title: String,
        override val publishedDate: String?,
        val thumbnail: PilotRemoteImage,
        override val accessibility: PilotAccessibilityInfo? = null,
        override val tapAction: () -> Unit,
    ) : SearchItemContent

    data class Video(
        override val id: String,
        override val title: String,
        override val publishedDate: String?,
        val thumbnail: PilotRemoteImage,
        val playButtonImage: PilotLocalImageContent,
        val durationString: String?,
        override val accessibility: PilotAccessibilityInfo? = null,
        override val tapAction: () -> Unit,
    ) : SearchItemContent

    data class TeamOrLeague(
        override val id: String,
        override val title: String,
        val subtitle: String?,
        val thumbnail: StateFlow<PilotRemoteImage?>,
        override val accessibility: PilotAccessibilityInfo? = null,
        override val tapAction: () -> Unit,
    ) : SearchItemContent {
        /**
         * Teams and leagues carry no publication date, so this is fixed to null rather than taken
         * as a constructor argument.
         */
        override val publishedDate: String? = null
    }
}
