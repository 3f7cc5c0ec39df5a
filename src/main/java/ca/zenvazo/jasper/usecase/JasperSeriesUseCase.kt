package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.api.model.JasperSeason
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Seasons and episodes are looked up by destination and media id.
 */
interface JasperSeriesUseCase {
    fun fetchSeasonList(destination: String, mediaId: String): Publisher<DataState<List<JasperSeason>, Throwable>>
    fun fetchEpisodeList(destination: String, mediaId: String, seasonId: String): Publisher<DataState<List<JasperEpisode>, Throwable>>
}
