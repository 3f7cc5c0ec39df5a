package ca.zenvazo.jasper.api.capi.repository

import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.capi.models.CapiSeason
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import org.reactivestreams.Publisher

/**
 * Episodes are looked up per season, so a seasonId from getSeasonList is needed before calling
 * getEpisodeList.
 */
interface CapiSeriesRepository {
    fun getEpisodeList(destination: String, mediaId: String, seasonId: String, language: JasperLanguage, include: String? = null): Publisher<List<CapiEpisode>>

    fun getSeasonList(destination: String, mediaId: String, language: JasperLanguage, include: String? = null): Publisher<List<CapiSeason>>
}
