package ca.zenvazo.jasper.webvtt

internal class TrickPlayWebVttParserImpl : TrickPlayWebVttParser {

    companion object {
        /**
         * Group 3 captures cue settings after the end time; the match always yields four groups.
         */
        private val cuePattern = "^(\\S+)\\s+-->\\s+(\\S+)(.*)?$".toRegex()
    }

    override fun parse(webVttFileContent: String, baseUrl: String?): List<JasperTrickPlayCue> {
        val content = webVttFileContent.lines()

        if (content.isEmpty()) {
            return emptyList()
        } else if (content[0] != "WEBVTT") {
            return emptyList()
        }

        val cues = mutableListOf<JasperTrickPlayCue>()
        var index = 1

        while (index < content.count()) {
            val line = content[index]
            if (line.trim().isEmpty()) {
                index++
                continue
            }

            val result = cuePattern.find(line)
            if (result == null || !isValidTimingMatch(result.groupValues)) {
                index++
                continue
            }

            val startTime = parseTimestamp(result.groupValues[1])
            val endTime = parseTimestamp(result.groupValues[2])

            // The line after the timing holds the image path; a timing with no path is skipped.
            val url = content.getOrNull(index + 1)?.trim().orEmpty()
            if (url.isEmpty()) {
                index++
                continue
            }

            // A null base URL is interpolated as the text "null".
            cues.add(JasperTrickPlayCue(startTime, endTime, "$baseUrl$url"))
            index += 2
        }

        return cues
    }

    private fun isValidTimingMatch(groupValues: List<String>) = groupValues.size == 4

    // Converts "hh:mm:ss.fff" (or "mm:ss.fff") to whole seconds, ignoring the fraction
    private fun parseTimestamp(timestamp: String): Long {
        // For example "01:02:03.500" gives (1*60+2)*60+3 = 3723; non-numeric parts count as 0.
        return timestamp.split(".").firstOrNull()?.split(":")?.fold(0L) { acc, new ->
            acc * 60 + (new.toLongOrNull() ?: 0)
        } ?: 0
    }
}
