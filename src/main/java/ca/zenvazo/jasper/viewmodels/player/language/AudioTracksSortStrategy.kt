package ca.zenvazo.jasper.viewmodels.player.language

/**
 * Chooses which kind of audio track is placed ahead when tracks are sorted alphabetically.
 */
public enum class AudioTracksSortStrategy {
    ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY,
    ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY,
}
