package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperSeason
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsTab
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Factory for creating user interactions.
 * @see JasperUserInteraction
 */
object UserInteractionFactory {
    /**
     * Both audioTrackChange overloads record LANGUAGE_CHANGE with the same two keys, whichever
     * track model the caller holds; the flag is sent as the text "true" or "false".
     */
    fun audioTrackChange(track: JasperPlayerTrack.Audio): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.LANGUAGE_CHANGE,
        context = mapOf(
            UserInteractionContextKeys.TRACK to track.language,
            UserInteractionContextKeys.DESCRIBED_VIDEO to track.isDescribedVideo.toString(),
        ),
    )

    /**
     * Same output as the JasperPlayerTrack.Audio overload, so both must change together to keep
     * the reported context identical.
     */
    fun audioTrackChange(track: JasperAudioTrack): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.LANGUAGE_CHANGE,
        context = mapOf(
            UserInteractionContextKeys.TRACK to track.language,
            UserInteractionContextKeys.DESCRIBED_VIDEO to track.isDescribedVideo.toString(),
        ),
    )

    /**
     * Unlike audioTrackChange, this picks the event type from the track: a described-video track
     * is reported as DESCRIBED_VIDEO_CHANGE and any other as LANGUAGE_CHANGE, and the flag itself
     * is not put in the context.
     */
    fun audioChange(track: JasperPlayerTrack.Audio): JasperUserInteraction = JasperUserInteraction(
        type = if (track.isDescribedVideo) {
            JasperUserInteractionType.DESCRIBED_VIDEO_CHANGE
        } else {
            JasperUserInteractionType.LANGUAGE_CHANGE
        },
        context = mapOf(UserInteractionContextKeys.TRACK to track.language),
    )

    /**
     * A null quality is reported as the literal "AUTO", so the VALUE key is always present;
     * otherwise the enum constant's name is sent, and renaming a constant changes the reported
     * value.
     */
    fun changeQualityLevel(qualityLevel: JasperQualityLevel): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.QUALITY_CHANGE,
        context = mapOf(UserInteractionContextKeys.VALUE to (qualityLevel.quality?.name ?: "AUTO")),
    )

    /**
     * The speed goes through Float.toString, so 1.5 is sent as "1.5" and 1 as "1.0".
     */
    fun changeSpeedLevel(value: Float): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.SPEED_CHANGE,
        context = mapOf(UserInteractionContextKeys.VALUE to value.toString()),
    )

    /**
     * Scrub and skip times are sent as timestamp labels from toTimestampLabel, not as raw
     * durations.
     */
    fun endScrubbing(scrubTime: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.END_SCRUB,
        context = mapOf(UserInteractionContextKeys.TIMESTAMP to scrubTime.toTimestampLabel()),
    )

    fun endSkip(targetTimestamp: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.END_SKIP,
        context = mapOf(UserInteractionContextKeys.TIMESTAMP to targetTimestamp.toTimestampLabel()),
    )

    /**
     * The context comes entirely from the position's own map, so its keys are set by toPositionMap
     * and not here.
     */
    fun onCloseCaptionsDrag(closedCaptionsDynamicSettings: JasperClosedCaptionsPosition): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.CLOSED_CAPTIONS_DRAG,
        context = closedCaptionsDynamicSettings.toPositionMap(),
    )

    /**
     * isFullscreen is the state before the toggle, so true records EXIT_FULLSCREEN and false
     * records ENTER_FULLSCREEN.
     */
    fun onFullScreen(isFullscreen: Boolean): JasperUserInteraction = JasperUserInteraction(
        type = if (isFullscreen) JasperUserInteractionType.EXIT_FULLSCREEN else JasperUserInteractionType.ENTER_FULLSCREEN,
    )

    /**
     * muted is the state before the toggle, so true records UNMUTE and false records MUTE; passing
     * the new state would log the opposite action.
     */
    fun onMute(muted: Boolean): JasperUserInteraction = JasperUserInteraction(
        type = if (muted) JasperUserInteractionType.UNMUTE else JasperUserInteractionType.MUTE,
    )

    /**
     * RELATED_CONTENT_EPISODE_START, UP_NEXT_PLAY and the episode selector start all use the same
     * CURRENT_CONTENT_ID and NEXT_CONTENT_ID pair, told apart only by event type.
     */
    fun relatedContentEpisodeStart(currentContentId: String, nextContentId: String): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.RELATED_CONTENT_EPISODE_START,
        context = mapOf(
            UserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
            UserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
        ),
    )

    /**
     * The when is exhaustive over JasperSettingsTab with no else branch, so adding a tab fails
     * compilation here until it is mapped to an interaction type.
     */
    fun settingsTab(tab: JasperSettingsTab) = when (tab) {
        JasperSettingsTab.QUALITY_LEVELS -> JasperUserInteractionType.QUALITY_TAB.toUserInteraction()
        JasperSettingsTab.SHARE -> JasperUserInteractionType.SHARE_TAB.toUserInteraction()
        JasperSettingsTab.ADVANCED_SETTINGS -> JasperUserInteractionType.ADVANCED_SETTINGS_TAB.toUserInteraction()
        JasperSettingsTab.PLAYBACK_SPEED -> JasperUserInteractionType.SPEED_TAB.toUserInteraction()
    }

    /**
     * The option is sent by enum name, so renaming a ShareOption constant changes the reported
     * value.
     */
    fun shareOption(
        option: ShareOption,
        value: String,
    ): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.SHARE_OPTION,
        context = mapOf(
            UserInteractionContextKeys.OPTION to option.name,
            UserInteractionContextKeys.VALUE to value,
        ),
    )

    /**
     * The position before the jump goes under START_TIMESTAMP and the target under END_TIMESTAMP;
     * skipForward uses the same layout.
     */
    fun skipBackward(from: Duration, to: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.SKIP_BACKWARD,
        context = mapOf(
            UserInteractionContextKeys.START_TIMESTAMP to from.toTimestampLabel(),
            UserInteractionContextKeys.END_TIMESTAMP to to.toTimestampLabel(),
        ),
    )

    fun skipForward(from: Duration, to: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.SKIP_FORWARD,
        context = mapOf(
            UserInteractionContextKeys.START_TIMESTAMP to from.toTimestampLabel(),
            UserInteractionContextKeys.END_TIMESTAMP to to.toTimestampLabel(),
        ),
    )

    /**
     * Intro and recap skips differ only in event type; both take their context from the break's
     * timestamp map.
     */
    fun skipIntro(jasperBreak: JasperBreak) = JasperUserInteraction(
        type = JasperUserInteractionType.SKIP_INTRO,
        context = jasperBreak.toTimestampMap(),
    )

    fun skipRecap(jasperBreak: JasperBreak) = JasperUserInteraction(
        type = JasperUserInteractionType.SKIP_RECAP,
        context = jasperBreak.toTimestampMap(),
    )

    fun startScrubbing(currentTime: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.START_SCRUB,
        context = mapOf(UserInteractionContextKeys.TIMESTAMP to currentTime.toTimestampLabel()),
    )

    fun startSkip(currentTimestamp: Duration): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.START_SKIP,
        context = mapOf(UserInteractionContextKeys.TIMESTAMP to currentTimestamp.toTimestampLabel()),
    )

    /**
     * Only the language is recorded for a text track, with no described-video flag.
     */
    fun textTrackChange(track: JasperPlayerTrack.Text): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.CLOSED_CAPTIONS_CHANGE,
        context = mapOf(UserInteractionContextKeys.TRACK to track.language),
    )

    fun upNextPlay(currentContentId: String, nextContentId: String): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.UP_NEXT_PLAY,
        context = mapOf(
            UserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
            UserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
        ),
    )

    /**
     * The volume is sent as decimal text with no range check; whatever the caller passes is
     * recorded as given.
     */
    fun volumeChange(value: Int): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.VOLUME_CHANGE,
        context = mapOf(UserInteractionContextKeys.VALUE to value.toString()),
    )

    /**
     * Only the current id is sent, under CURRENT_CONTENT_ID, because replaying has no separate
     * next item.
     */
    fun watchAgain(contentId: String): JasperUserInteraction = JasperUserInteraction(
        type = JasperUserInteractionType.WATCH_AGAIN,
        context = mapOf(UserInteractionContextKeys.CURRENT_CONTENT_ID to contentId),
    )

    /**
     * Factory for creating user interactions related to episode selector.
     */
    object EpisodeSelector {
        // The season number is sent as decimal text under SEASON_NUMBER.
        fun selectSeason(season: JasperSeason): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.EPISODE_SELECTOR_SEASON_SELECT,
            context = mapOf(UserInteractionContextKeys.SEASON_NUMBER to season.number.toString()),
        )

        fun startEpisode(currentContentId: String, nextContentId: String): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.EPISODE_SELECTOR_EPISODE_START,
            context = mapOf(
                UserInteractionContextKeys.CURRENT_CONTENT_ID to currentContentId,
                UserInteractionContextKeys.NEXT_CONTENT_ID to nextContentId,
            ),
        )
    }

    /**
     * Factory for creating user interactions related to watch next.
     */
    object WatchNext {

        /**
         * Creates a new [ContentItem] with passed values.
         *
         * @param contentId ID of the content.
         * @param mediaId Media ID of the content.
         * @param contentTitle Title of the content.
         */
        data class ContentItem(
            val contentId: String,
            val contentTitle: String,
            val mediaId: String,
        )

        /**
         * Every watch-next event carries the same six keys for the playing item and the
         * recommendation, so all four events can be matched on one schema.
         */
        private fun buildContextMap(
            currentlyPlayingContentItem: ContentItem,
            recommendationContentItem: ContentItem,
        ) = mapOf(
            UserInteractionContextKeys.CURRENTLY_PLAYING_CONTENT_TITLE to currentlyPlayingContentItem.contentTitle,
            UserInteractionContextKeys.CURRENTLY_PLAYING_CONTENT_ID to currentlyPlayingContentItem.contentId,
            UserInteractionContextKeys.CURRENTLY_PLAYING_MEDIA_ID to currentlyPlayingContentItem.mediaId,
            UserInteractionContextKeys.RECOMMENDATION_CONTENT_TITLE to recommendationContentItem.contentTitle,
            UserInteractionContextKeys.RECOMMENDATION_CONTENT_ID to recommendationContentItem.contentId,
            UserInteractionContextKeys.RECOMMENDATION_MEDIA_ID to recommendationContentItem.mediaId,
        )

        fun back(
            currentlyPlayingContentItem: ContentItem,
            recommendationContentItem: ContentItem,
        ): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.WATCH_NEXT_BACK,
            context = buildContextMap(
                currentlyPlayingContentItem = currentlyPlayingContentItem,
                recommendationContentItem = recommendationContentItem,
            ),
        )

        fun contentStart(
            currentlyPlayingContentItem: ContentItem,
            recommendationContentItem: ContentItem,
        ): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.WATCH_NEXT_CONTENT_START,
            context = buildContextMap(
                currentlyPlayingContentItem = currentlyPlayingContentItem,
                recommendationContentItem = recommendationContentItem,
            ),
        )

        fun exit(
            currentlyPlayingContentItem: ContentItem,
            recommendationContentItem: ContentItem,
        ): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.WATCH_NEXT_EXIT,
            context = buildContextMap(
                currentlyPlayingContentItem = currentlyPlayingContentItem,
                recommendationContentItem = recommendationContentItem,
            ),
        )

        /**
         * The position is added on top of the shared map under its own key and sent as decimal
         * text, for example 2 becomes "2".
         */
        fun recommendationDisplayed(
            currentlyPlayingContentItem: ContentItem,
            recommendationContentItem: ContentItem,
            position: Int,
        ): JasperUserInteraction = JasperUserInteraction(
            type = JasperUserInteractionType.WATCH_NEXT_RECOMMENDATION_DISPLAYED,
            context = buildContextMap(
                currentlyPlayingContentItem = currentlyPlayingContentItem,
                recommendationContentItem = recommendationContentItem,
            ) + (UserInteractionContextKeys.RECOMMENDATION_POSITION to position.toString()),
        )
    }
}

/**
 * Builds the start and end timestamp labels for a break, treating both start and end as counts of
 * seconds.
 */
internal fun JasperBreak.toTimestampMap(): Map<String, String> =
    mapOf(
        UserInteractionContextKeys.START_TIMESTAMP to
            this.start.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
        UserInteractionContextKeys.END_TIMESTAMP to
            this.end.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
    )

/**
 * Returns an empty map when no coordinates are set, so callers never receive position keys with
 * made-up values.
 */
internal fun JasperClosedCaptionsPosition.toPositionMap(): Map<String, String> {
    return coordinates?.let { coordinates ->
        mapOf(
            UserInteractionContextKeys.POSITION_LEFT to getCoordinateValueToString(coordinates.left),
            UserInteractionContextKeys.POSITION_RIGHT to getCoordinateValueToString(coordinates.right),
            UserInteractionContextKeys.POSITION_TOP to getCoordinateValueToString(coordinates.top),
            UserInteractionContextKeys.POSITION_BOTTOM to getCoordinateValueToString(coordinates.bottom),
        )
    } ?: emptyMap()
}

/**
 * A missing single side is reported as "0" rather than dropped, so all four position keys are
 * always present together.
 */
private fun getCoordinateValueToString(coordinateValue: Float?) = coordinateValue?.toString() ?: "0"
