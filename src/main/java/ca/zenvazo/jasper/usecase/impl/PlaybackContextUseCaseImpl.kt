package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter.GetContentListRequest
import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter.GetPlaybackContextByIdRequest
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.utils.mapToDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Thin wrapper that fills adapter requests from use-case arguments.
 */
internal class PlaybackContextUseCaseImpl(
    private val playbackContextDataAdapter: PlaybackContextDataAdapter,
    private val uiLanguage: Publisher<JasperLanguage>,
) : JasperPlaybackContextUseCase {

    /**
     * The request is rebuilt and resent each time the UI language emits; the earlier request is
     * cancelled by switchMap. Only translation follows the UI language, while playbackLanguage
     * stays as given.
     */
    override fun fetchPlaybackContextById(
        id: String,
        destination: String,
        playbackLanguage: JasperLanguage,
        encryptedLocation: String?,
    ): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        return uiLanguage.switchMap { language ->
            playbackContextDataAdapter.getPlaybackContextById(
                GetPlaybackContextByIdRequest(
                    contentId = id,
                    uiLanguage = language,
                    playbackLanguage = playbackLanguage,
                    destination = destination,
                    encryptedLocation = encryptedLocation,
                ),
            )
        }.mapToDataState()
    }

    /**
     * Unlike fetchPlaybackContextById, this uses the language argument directly and does not react
     * to UI language changes, and results are not wrapped in a DataState.
     */
    override fun getContentList(
        language: JasperLanguage,
        destination: String,
        searchValue: String?,
        idList: String?,
        extraParams: Map<String, String>,
        liveStreamOnly: Boolean,
    ): Publisher<List<JasperPlaybackContext>> =
        playbackContextDataAdapter.getContentList(
            request = GetContentListRequest(
                language = language,
                destination = destination,
                searchValue = searchValue,
                idList = idList,
                extraParams = extraParams,
                liveStreamOnly = liveStreamOnly,
            ),
        )
}
