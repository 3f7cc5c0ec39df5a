package ca.zenvazo.jasper.player.models.tracks

/**
 * Subtitle category carried by every text track; NONE marks the placeholder tracks that stand for
 * no selection.
 */
enum class JasperPlayerSubtitleType {

    /**
     * No subtitles.
     */
    NONE,

    /**
     * Regular text subtitles.
     */
    REGULAR_TEXT_TRACK,

    /**
     * Forced Narratives.
     */
    FORCED_NARRATIVES,
}
