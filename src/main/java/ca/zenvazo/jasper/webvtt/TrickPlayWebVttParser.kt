package ca.zenvazo.jasper.webvtt

/**
 * Turns a trick play WebVTT file into thumbnail cues.
 */
interface TrickPlayWebVttParser {
    fun parse(webVttFileContent: String, baseUrl: String? = ""): List<JasperTrickPlayCue>
}
