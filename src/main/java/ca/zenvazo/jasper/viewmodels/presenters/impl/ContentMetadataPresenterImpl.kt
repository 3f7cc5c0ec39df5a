package ca.zenvazo.jasper.viewmodels.presenters.impl

import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter

import com.dralanor.trikot.kword.I18N

class ContentMetadataPresenterImpl(private val i18n: I18N) : JasperContentMetadataPresenter {
    /**
     * The season/episode subtitle is used only for episodic content with both numbers, no custom
     * subtitle, and, when trimming is enabled, a season other than 0.
     */
    override fun subtitleWithSeasonAndEpisode(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String {
        // With trimming enabled, season 0 is treated as invalid and drops to the episode title
        // fallback.
        return if (contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null && !(isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber != null && contentMetadata.seasonNumber == 0) && contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank()) {
            // A null episodeTitle is inserted as an empty string.
            i18n.t(JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE, "seasonNumber" to contentMetadata.seasonNumber.toString(),
                    "episodeNumber" to contentMetadata.episodeNumber.toString(),
                    "episodeTitle" to (contentMetadata.episodeTitle ?: ""))
        } else if (!contentMetadata.mainTitle.equals(contentMetadata.episodeTitle, true) && contentMetadata.episodeTitle != null) {
            // Fall back to the episode title when it differs from the main title
            contentMetadata.episodeTitle.orEmpty()
        } else {
            ""
        }
    }

    /**
     * Cast items have no episodic flag; a season and an episode number are enough.
     */
    override fun subtitleWithSeasonAndEpisode(contentItem: JasperCastContentItem, isInvalidSeasonTrimEnabled: Boolean): String {
        return if (contentItem.season != null && contentItem.episode != null && !(isInvalidSeasonTrimEnabled && contentItem.season != null && contentItem.season == 0)) {
            i18n.t(JasperKWordTranslation.CONTENT_METADATA_SERIES_SUBTITLE, "seasonNumber" to contentItem.season.toString(),
                    "episodeNumber" to contentItem.episode.toString(),
                    "episodeTitle" to contentItem.title)
        } else {
            // With no usable season or episode, the bare title is used as the subtitle.
            contentItem.title
        }
    }

    override fun contentTitle(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String {
        // With no main title, the result is always an empty string, even if a custom subtitle
        // exists.
        return contentMetadata.mainTitle?.let {
            // The priority order is custom subtitle, then live channel, then season/episode
            // formatting.
            if (!contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank()) {
                i18n.t(JasperKWordTranslation.CONTENT_METADATA_CONTENT_TITLE_CUSTOM_METADATA_OVERRIDE,
                        "title" to it,
                        "subtitle" to (contentMetadata.customMetadataOverride?.subtitle ?: ""))
            } else if (contentMetadata.isLive && contentMetadata.channelName != null) {
                i18n.t(JasperKWordTranslation.LIVE_CONTENT_METADATA_TITLE, "channel" to contentMetadata.channelName.toString(),
                        "mainTitle" to it)
            } else {
                if (contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null) {
                    // With trimming enabled, season 0 shows only the main title.
                    if (isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber != null && contentMetadata.seasonNumber == 0) {
                        it
                    } else {
                        i18n.t(JasperKWordTranslation.CONTENT_METADATA_TITLE,
                                "mainTitle" to it,
                                "seasonNumber" to contentMetadata.seasonNumber.toString(),
                                "episodeNumber" to contentMetadata.episodeNumber.toString(),
                                "episodeTitle" to (contentMetadata.episodeTitle ?: ""))
                    }
                } else {
                    it
                }
            }
        } ?: ""
    }

    /**
     * This mirrors subtitleWithSeasonAndEpisode but uses the accessibility string key; keep the
     * conditions in step.
     */
    override fun subtitleWithSeasonAndEpisodeForAccessibility(contentMetadata: JasperContentMetadata, isInvalidSeasonTrimEnabled: Boolean): String {
        return if (contentMetadata.isEpisodic && contentMetadata.seasonNumber != null && contentMetadata.episodeNumber != null && !(isInvalidSeasonTrimEnabled && contentMetadata.seasonNumber != null && contentMetadata.seasonNumber == 0) && contentMetadata.customMetadataOverride?.subtitle.isNullOrBlank()) {
            i18n.t(JasperKWordTranslation.ACCESSIBILITY_CONTENT_METADATA_SERIES_SUBTITLE, "seasonNumber" to contentMetadata.seasonNumber.toString(),
                    "episodeNumber" to contentMetadata.episodeNumber.toString(),
                    "episodeTitle" to (contentMetadata.episodeTitle ?: ""))
        } else if (!contentMetadata.mainTitle.equals(contentMetadata.episodeTitle, true) && contentMetadata.episodeTitle != null) {
            contentMetadata.episodeTitle.orEmpty()
        } else {
            ""
        }
    }
}
