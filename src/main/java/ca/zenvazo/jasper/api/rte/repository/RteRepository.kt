package ca.zenvazo.jasper.api.rte.repository

import ca.zenvazo.jasper.api.rte.model.RteContentPlaybackContextResponse
import ca.zenvazo.jasper.api.rte.model.RteSchedule
import ca.zenvazo.jasper.api.rte.model.serie.RteEpisode
import ca.zenvazo.jasper.api.rte.model.serie.RteSeason

import org.reactivestreams.Publisher

/**
 * Each call returns a publisher that is expected to stay idle until subscribed; ids and times are
 * passed through as plain strings without any parsing here.
 */
interface RteRepository {
    fun getContentPlaybackContext(contentId: String): Publisher<RteContentPlaybackContextResponse>
    fun getUpNextContentPlaybackContext(contentId: String): Publisher<RteContentPlaybackContextResponse>
    fun getSchedules(channelId: String, startTime: String, endTime: String): Publisher<List<RteSchedule>>
    fun getSeasons(mediaId: String): Publisher<List<RteSeason>>
    fun getEpisodes(seasonId: String): Publisher<List<RteEpisode>>
}
