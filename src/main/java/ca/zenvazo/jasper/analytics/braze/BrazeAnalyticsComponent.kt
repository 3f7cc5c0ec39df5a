package ca.zenvazo.jasper.analytics.braze

import ca.zenvazo.jasper.api.capi.extension.getCapiStringValue
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestoneThreshold

/**
 * Aggregate class to create common components and populate common values to be logged to Braze via the extension. The class also uses the component to declare partner events and attribute names.
 */
object BrazeAnalyticsComponent {

    // BRAZE EVENTS
    const val EVENT_PLAYED = "played"
    const val EVENT_WATCHED = "watched"

    /**
     * Build the title to use for logging to Braze. Returns an empty string when there is no main title.
     */
    private fun buildDisplayTitle(contentMetadata: JasperContentMetadata) = contentMetadata.mainTitle?.let { mainTitle ->
        if (contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null) {
            "$mainTitle - S${contentMetadata.seasonNumber} E${contentMetadata.episodeNumber}: ${contentMetadata.episodeTitle}"
        } else {
            // The season/episode form needs both numbers; with either missing, an episodic item
            // falls back to the bare main title.
            mainTitle
        }
    } ?: ""

    /**
     * Builds the properties logged with Braze custom events.
     */
    fun buildEventProperties(contentMetadata: JasperContentMetadata): Map<String, String> =
        mutableMapOf<String, String>().apply {
            // Computed once so every property built below uses the same title; it is empty when
            // mainTitle is null.
            val displayTitle = buildDisplayTitle(contentMetadata)
            contentMetadata.contentType?.getCapiStringValue()?.let { put("content_type", it) }
            // Skips null, empty and whitespace-only genres, so the toString() below never yields
            // "null".
            if (contentMetadata.genres.isNullOrBlank().not()) put("content_genre", contentMetadata.genres.toString())
            if (contentMetadata.seasonNumber != null) put("content_season", contentMetadata.seasonNumber.toString())
            if (contentMetadata.episodeNumber != null) put("content_episode", contentMetadata.episodeNumber.toString())
            // Only set for episodic content with a non-blank title, so content_show is never
            // written as the literal "null".
            if (contentMetadata.isEpisodic && displayTitle.isNotBlank()) put("content_show", contentMetadata.mainTitle.toString())
            if (contentMetadata.episodeTitle != null) put("content_episode_name", contentMetadata.episodeTitle.toString())
            if (displayTitle.isNotBlank()) put("content_title", displayTitle)
            // Always written, unlike the other keys, which are omitted when their source value is
            // missing.
            put("content_language", contentMetadata.contentLanguage)
        }

    /**
     * Builds the user attributes logged to Braze for the reached milestones.
     */
    fun buildUserAttributes(contentMetadata: JasperContentMetadata, milestones: List<JasperMilestone>): Map<String, String> =
        mutableMapOf<String, String>().apply {
            val displayTitle = buildDisplayTitle(contentMetadata)

            // Each milestone in the list adds its keys; a repeated threshold overwrites the same
            // keys with the same values.
            milestones.forEach { trigger ->
                when (trigger.threshold) {
                    JasperMilestoneThreshold.TWENTY_FIVE_PERCENT -> {
                        put("played_milestone_25", displayTitle)
                    }

                    JasperMilestoneThreshold.FIFTY_PERCENT -> {
                        put("played_milestone_50", displayTitle)
                    }

                    // Only the 75% milestone counts as watched; thresholds not listed here add
                    // nothing.
                    JasperMilestoneThreshold.SEVENTY_FIVE_PERCENT -> {
                        put("watched_content_id", contentMetadata.contentId)
                        // Left out rather than written empty when genres is null; a blank string
                        // is still written.
                        contentMetadata.genres?.let { put("watched_content_genre", it) }
                        if (contentMetadata.isEpisodic) {
                            put("watched_content_episode", displayTitle)
                        } else {
                            put("watched_content_title", displayTitle)
                        }
                        // Added alongside the episode or title key, not instead of it.
                        if (contentMetadata.isPromotionalContent) {
                            put("watched_content_type_trailer", displayTitle)
                        }
                    }

                    else -> { /* no-op */
                    }
                }
            }
        }
}
