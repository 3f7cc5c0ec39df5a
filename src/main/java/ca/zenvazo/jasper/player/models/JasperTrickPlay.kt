package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.webvtt.JasperTrickPlayCue

/**
 * Disabled and SeekOnScrub always expose an empty cue list. Only Enabled can carry cues.
 */
sealed class JasperTrickPlay(open val cues: List<JasperTrickPlayCue> = emptyList()) {
    data object Disabled : JasperTrickPlay()
    data object SeekOnScrub : JasperTrickPlay()
    data class Enabled(override val cues: List<JasperTrickPlayCue> = emptyList()) : JasperTrickPlay(cues)

    companion object {
        fun enabledWithCues(trickPlayCues: List<JasperTrickPlayCue>): JasperTrickPlay = Enabled(trickPlayCues)

        /**
         * This is enabled with an empty cue list, not the same as Disabled.
         */
        fun enabledWithoutCues(): JasperTrickPlay = Enabled()
    }
}
