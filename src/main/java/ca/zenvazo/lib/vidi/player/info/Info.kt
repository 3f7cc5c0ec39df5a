package ca.zenvazo.lib.vidi.player.info

import android.content.Context
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.getText
import ca.zenvazo.lib.vidi.player.utils.toLocale
import ca.zenvazo.lib.vidi.player.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

sealed class Info {
    data class Content(val contentInfo: ContentInfo): Info()
    /**
     * Season and LiveContent are Serializable while Content is not, since ContentInfo is not.
     */
    data class Season(val seasonInfo: SeasonInfo): Info(), Serializable
    data class LiveContent(val liveContentInfo: LiveContentInfo): Info(), Serializable
}

fun VideoMetadata.toContent(context: Context): Info.Content {
    val contentInfo = ContentInfo(
        title = PlayerUtil.formatVideoTitle(context, this) ?: "",
        description = description ?: "",
        duration = duration,
        ratings = ratings,
        broadcastDate = broadcastDate
    )
    return Info.Content(contentInfo)
}

fun String.toDateFormatString(context: Context, language: Language): String {
    val calendar = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // Throws when the string is not in yyyy-MM-dd form; toListItems catches this and drops the
    // broadcast date row.
    calendar.time = requireNotNull(dateFormat.parse(this))

    val monthResId = when (calendar.get(Calendar.MONTH)) {
        Calendar.JANUARY -> R.string.bml_player_month_jan
        Calendar.FEBRUARY -> R.string.bml_player_month_feb
        Calendar.MARCH -> R.string.bml_player_month_mar
        Calendar.APRIL -> R.string.bml_player_month_apr
        Calendar.MAY -> R.string.bml_player_month_may
        Calendar.JUNE -> R.string.bml_player_month_jun
        Calendar.JULY -> R.string.bml_player_month_jul
        Calendar.AUGUST -> R.string.bml_player_month_aug
        Calendar.SEPTEMBER -> R.string.bml_player_month_sep
        Calendar.OCTOBER -> R.string.bml_player_month_oct
        Calendar.NOVEMBER -> R.string.bml_player_month_nov
        Calendar.DECEMBER -> R.string.bml_player_month_dec
        else -> throw IllegalArgumentException("Invalid Month")
    }

    // The month string takes day then year as format arguments, so each localized string must
    // order its placeholders to match.
    return context.getText(monthResId, language,
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.YEAR))
}

fun ContentInfo.toListItems(context: Context, language: Language): List<Pair<ContentInfoType, String>> {
    val listItems = mutableListOf<Pair<ContentInfoType, String>>()

    // Row order here is the display order: header, optional date, description, duration, then
    // ratings.
    listItems.add(ContentInfoType.HEADER to title)

    broadcastDate?.let { date ->
        try {
            listItems.add(ContentInfoType.BROADCAST_DATE to date.toDateFormatString(context, language))
        } catch (e: Exception) {
        }
    }

    listItems.add(ContentInfoType.DESCRIPTION to description)
    listItems.add(ContentInfoType.DURATION to duration.toStringFormat())

    ratings?.let {
        // AGVOT is always formatted with English as its second language and QFR with French.
        it[Rating.Type.AGVOT]?.let { agvotRating ->
            listItems.add(ContentInfoType.AGVOT_RATING to agvotRating.formattedContentRating(language, ca.zenvazo.lib.vidi.player.utils.Language.EN, Rating.Type.AGVOT))
        }

        it[Rating.Type.QFR]?.let { qfrRating ->
            listItems.add(ContentInfoType.QFR_RATING to qfrRating.formattedContentRating(language, ca.zenvazo.lib.vidi.player.utils.Language.FR, Rating.Type.QFR))
        }
    }

    return listItems
}

fun Long.toStringFormat(): String {
    // Worked example: 3725 seconds gives 1h 02m; 125 seconds gives 2m 05s.
    val minutes = TimeUnit.SECONDS.toMinutes(this)
    val hours = TimeUnit.SECONDS.toHours(this)
    val remainMinutes = minutes - TimeUnit.HOURS.toMinutes(hours)
    // Seconds are shown only when the length is under an hour.
    return if(hours > 0) String.format(Locale.getDefault(), "%dh %02dm", hours, remainMinutes)
    else String.format(Locale.getDefault(), "%dm %02ds", remainMinutes, this - TimeUnit.MINUTES.toSeconds(minutes))
}

fun String.toTimestampString(language: Language): String {
    // XXX accepts an ISO offset such as -05:00 or Z; if parse returns null the result is an empty
    // string.
    val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    val date = sourceFormat.parse(this)

    return if (date != null) {
        val targetFormat = when (language) {
            // English shows a 12-hour clock with AM/PM and French a 24-hour clock.
            Language.EN -> SimpleDateFormat("hh:mm a", language.toLocale())
            Language.FR -> SimpleDateFormat("HH:mm", language.toLocale())
        }
        targetFormat.format(date)
    } else ""
}
