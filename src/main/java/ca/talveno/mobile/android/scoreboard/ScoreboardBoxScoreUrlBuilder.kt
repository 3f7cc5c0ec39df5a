package ca.talveno.mobile.android.scoreboard

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ScoreboardBoxScoreUrlBuilder {

    @JvmStatic
    @JvmOverloads
    fun buildUrl(urlTemplate: String, league: String, gameCode: String, eventId: String = ""): String {
        var url = urlTemplate
        if (url.contains("{league}")) {
            url = url.replace("{league}", league)
        }
        if (url.contains("{gameCode}")) {
            url = url.replace("{gameCode}", gameCode)
        }
        if (url.contains("{eventId}")) {
            url = url.replace("{eventId}", eventId)
        }
        return url
    }
}
