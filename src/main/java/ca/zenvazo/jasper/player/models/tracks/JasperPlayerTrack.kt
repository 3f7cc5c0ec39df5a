package ca.zenvazo.jasper.player.models.tracks

/**
 * Sealed so the only track kinds are Video, Text and Audio; each subclass overrides language and
 * trackId so they also appear in its equals, hashCode and copy.
 */
sealed class JasperPlayerTrack(
    open val language: String,
    open val trackId: String? = null,
) : Track {

    companion object {

        /**
         * "none"
         */
        const val LANGUAGE_NONE = "none"

        /**
         * "und"
         */
        const val LANGUAGE_UNDEFINED = "und"
    }

    /**
     * Video track.
     *
     * @param bitrate Bitrate in Bits per Second.
     * @param width Display width in pixels.
     * @param height Display height in pixels.
     */
    data class Video(
        override val language: String,
        override val trackId: String? = null,
        val bitrate: Long? = null,
        val width: Int? = null,
        val height: Int? = null
    ) : JasperPlayerTrack(language, trackId)

    /**
     * Text track.
     *
     * @param type The type of the text track.
     * @param mimeType The mime type of the text track.
     * @param isWebVTT Whether the subtitle is a WebVTT subtitle.
     * @param subtitleType Specify a [JasperPlayerSubtitleType].
     */
    data class Text(
        override val language: String,
        override val trackId: String? = null,
        val type: String? = null,
        val mimeType: String? = null,
        val isWebVTT: Boolean? = null,
        val subtitleType: JasperPlayerSubtitleType
    ) : JasperPlayerTrack(language, trackId) {

        companion object {

            /**
             * Placeholder for subtitles turned off; it equals any Text with language "none", no
             * trackId and type NONE, since data class equality compares values.
             */
            val none = Text(
                language = LANGUAGE_NONE,
                subtitleType = JasperPlayerSubtitleType.NONE,
            )

            /**
             * Placeholder for an undefined language; it differs from none only by language, and
             * both use subtitle type NONE.
             */
            val undefined = Text(
                language = LANGUAGE_UNDEFINED,
                subtitleType = JasperPlayerSubtitleType.NONE,
            )

            /**
             * Role for a regular text track that is side-loaded as WebVTT and has not been marked as "forced".
             */
            const val REGULAR_TEXT_TRACK_ROLE_WITH_SIDE_LOADED_WEB_VTT: String = ""

            /**
             * Role for a regular text track that has not been marked as "forced".
             *
             * @see [REGULAR_TEXT_TRACK_ROLE_WITH_SIDE_LOADED_WEB_VTT]: Role for regular text tracks
             *              side-loaded as WebVTT.
             */
            const val REGULAR_TEXT_TRACK_ROLE = "subtitle"

            /**
             * Role for text tracks that are forced.
             */
            const val FORCED_NARRATIVES_ROLE = "forced-subtitle"

            /**
             * Role for forced text tracks in M3U8 manifests.
             */
            const val FORCED_NARRATIVES_ROLE_M3U8_MANIFEST = "forced"
        }
    }

    /**
     * Audio track.
     *
     * @param role Role of the audio track.
     * @param label Track label.
     * @param isDescribedVideo Whether the audio track describes a video's narratives.
     * @param isSurroundSound Whether the audio track includes surround sound.
     */
    data class Audio(
        override val language: String,
        val role: String? = null,
        val label: String? = null,
        val isDescribedVideo: Boolean,
        val isSurroundSound: Boolean,
        override val trackId: String? = null
    ) : JasperPlayerTrack(language, trackId) {

        companion object {

            /**
             * Audio placeholder with the undefined language "und", not "none", unlike Text.none.
             */
            val none = Audio(
                language = LANGUAGE_UNDEFINED,
                isDescribedVideo = false,
                isSurroundSound = false,
            )
        }
    }
}
