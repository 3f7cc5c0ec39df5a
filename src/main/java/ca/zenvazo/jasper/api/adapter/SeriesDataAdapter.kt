package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import org.reactivestreams.Publisher

/**
 * Both calls return a Publisher, which may emit more than one list.
 */
interface SeriesDataAdapter {

    /**
     * Episodes are requested per season, so the seasonId is normally taken from a getSeasons
     * result for the same mediaId.
     */
    data class GetEpisodesRequest(val destination: String, val mediaId: String, val seasonId: String, val language: JasperLanguage)

    data class GetSeasonsRequest(val destination: String, val mediaId: String, val language: JasperLanguage)

    fun getEpisodes(request: GetEpisodesRequest): Publisher<List<JasperEpisode>>

    fun getSeasons(request: GetSeasonsRequest): Publisher<List<JasperSeason>>
}
