package ca.zenvazo.jasper.analytics.comscore

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Instant

data class JasperComscoreContent(
    val mediaType: JasperComscoreMediaType,
    val stationCode: String,
    val stationTitle: String,
    val publisherName: String,
    val uniqueId: String,
    val programId: String,
    val contentDurationInMs: Long,
    val dictionaryClassificationC3: String,
    val dictionaryClassificationC4: String,
    val dictionaryClassificationC6: String,
    val programTitle: String,
    val episodeTitle: String,
    val episodeNumber: String,
    val episodeId: String,
    val episodeSeasonNumber: String,
    val genreNames: String,
    val liveBufferEnabled: Boolean,
    val dateOfTvAiring: Instant?
) {

    val dateOfTvAiringIsolatedHours: Int?
        get() {
            // Hour of day in UTC, 0 to 23, taken from epoch milliseconds; null when there is no
            // airing date. mod keeps pre-1970 instants non-negative, e.g. 90 minutes before epoch
            // gives 23, not -1.
            return dateOfTvAiring
                ?.toEpochMilliseconds()
                ?.milliseconds
                ?.inWholeHours
                ?.mod(24L)
                ?.toInt()
        }

    val dateOfTvAiringIsolatedMinutes: Int?
        get() {
            // Minute within the hour, 0 to 59, computed the same way; 3,723,000 ms (1 h 2 min 3 s)
            // gives 2.
            return dateOfTvAiring
                ?.toEpochMilliseconds()
                ?.milliseconds
                ?.inWholeMinutes
                ?.mod(60L)
                ?.toInt()
        }
}
