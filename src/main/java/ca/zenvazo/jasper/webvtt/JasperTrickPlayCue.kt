package ca.zenvazo.jasper.webvtt

/**
 * Cue times are whole seconds; fractions are dropped during parsing.
 */
data class JasperTrickPlayCue(
    val startTimeInSeconds: Long,
    val endTimeInSeconds: Long,
    val url: String
)
