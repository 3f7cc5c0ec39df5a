package ca.zenvazo.lib.vidi.player.info

import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.utils.Language
import java.io.Serializable

/**
 * The model for content metadata displayed for a live media item.
 */
data class LiveContentInfo(
    val showTitle: String,
    val startTime: String?,
    val endTime: String?,
    val channelName: String?,
    val ratings: Map<Rating.Type, Rating>?
) : Serializable {

    internal companion object {
        const val LIVE_INFO = "bml_live_info"
    }

    /**
     * Rows appear in fixed order: title, time range, channel, AGVOT then QFR rating; absent fields
     * add no row.
     */
    internal fun toListItems(language: Language): List<Pair<ContentInfoType, String>> {
        return mutableListOf<Pair<ContentInfoType, String>>().apply {
            add(ContentInfoType.HEADER to showTitle)
            // A start or end time that fails to format drops only the time-range row; the other
            // rows are still added.
            try {
                if (startTime != null && endTime != null) {
                    add(
                        ContentInfoType.DURATION to "${
                            startTime.toTimestampString(
                                language
                            )
                        } - ${endTime.toTimestampString(language)}"
                    )
                }
            } catch (ignored: Exception) {
            }
            channelName?.let {
                add(ContentInfoType.CHANNEL_NAME to channelName)
            }
            ratings?.let { ratings ->
                ratings[Rating.Type.AGVOT]?.let { rating ->
                    add(
                        ContentInfoType.AGVOT_RATING to rating.formattedContentRating(
                            language,
                            Language.EN,
                            Rating.Type.AGVOT
                        )
                    )
                }
                ratings[Rating.Type.QFR]?.let { rating ->
                    add(
                        ContentInfoType.QFR_RATING to rating.formattedContentRating(
                            language,
                            Language.FR,
                            Rating.Type.QFR
                        )
                    )
                }
            }
        }
    }
}
