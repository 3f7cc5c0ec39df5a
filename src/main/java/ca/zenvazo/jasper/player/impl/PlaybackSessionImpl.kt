package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getUseWebVTTForVODOrDefault
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.model.JasperLiveSchedule
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.scottyFilterFromConfigurationStreamingQuality
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.BookmarkUseCase
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import io.ktor.http.formUrlEncode
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Builds the reactive playback session for one request; metadata, manifest, bookmark, live
 * schedule and custom metadata are combined into a single shared session info stream.
 */
internal class PlaybackSessionImpl(
    metaDataUseCase: MetadataUseCase,
    authenticationUseCase: JasperAuthenticationUseCase,
    bookmarkUseCase: BookmarkUseCase,
    private val playbackRequest: JasperPlaybackRequest,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val playerState: Publisher<JasperPlayerState>,
    brandConfiguration: JasperBrandConfiguration,
    override val playbackSessionContext: JasperPlaybackSessionContext,
    supportedHDRFormat: JasperSupportedHDRFormat,
    scheduleUseCase: ScheduleUseCase,
    liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    liveDate: Publisher<Instant>,
    customMetadataOverride: Publisher<JasperOptional<JasperCustomMetadata>>
) : JasperPlaybackSession {

    /**
     * Offline requests build metadata locally and emit it once as Data, so they never pass through
     * Pending or Error; other requests fetch it with the current access token.
     */
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = when (playbackRequest) {
        is JasperPlaybackRequest.Offline -> {
            DataState.data<JasperContentMetadata, Throwable>(
                metaDataUseCase.buildOfflineContentMetadata(
                    playbackRequest = playbackRequest,
                    playerConfiguration = playerConfiguration
                )
            ).just()
        }

        else -> {
            metaDataUseCase
                .buildContentMetadata(
                    contentId = playbackRequest.contentId,
                    playbackLanguage = playerConfiguration.playbackLanguage,
                    multiLanguageEnabled = brandConfiguration.apiConfiguration.getCapiConfigurationOrLegacy().getMultiLanguageEnabledOrDefault(),
                    supportedHDRFormat = supportedHDRFormat,
                    location = playbackRequest.asStreamingRequest()?.location,
                    accessToken = authenticationUseCase.accessToken,
                    brandPlayerConfiguration = brandConfiguration.playerConfiguration
                )
        }
    }

    /**
     * The streaming manifest is derived from the content metadata stream, so it cannot resolve
     * before that metadata does.
     */
    private val manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>> = when (playbackRequest) {
        is JasperPlaybackRequest.Offline -> {
            DataState.data<JasperManifestMetadata, Throwable>(
                metaDataUseCase
                    .buildOfflineManifestMetadata(
                        contentId = playbackRequest.contentId,
                        destination = playerConfiguration.destinationCode,
                        language = playerConfiguration.playbackLanguage.code
                    )
            ).just()
        }

        else -> {
            metaDataUseCase
                .buildManifestMetadata(
                    contentMetadata = contentMetadata,
                    encryptedLocation = playbackRequest.asStreamingRequest()?.location?.encryptedLocation,
                    accessToken = authenticationUseCase.accessToken,
                    scottyFilter = scottyFilterFromConfigurationStreamingQuality(
                        maxStreamingQuality = brandConfiguration.playerConfiguration?.maxStreamingQuality
                    ),
                    useWebVTT = if (brandConfiguration.playerConfiguration?.closedCaptions.isEnabled()) {
                        brandConfiguration.playerConfiguration?.closedCaptions.getUseWebVTTForVODOrDefault()
                    } else false,
                    isDescribedVideoEnabled = brandConfiguration.playerConfiguration.isDescribedVideoEnabled(),
                    supportedHDRFormat = supportedHDRFormat,
                    forOfflineDownload = false
                )
        }
    }

    /**
     * The schedule is keyed on the destination and re-evaluated as the live date stream emits.
     */
    private val liveSchedule: Publisher<JasperOptional<JasperLiveSchedule>> =
        scheduleUseCase.liveSchedule(
            destinationCode = playerConfiguration.destinationCode,
            contentMetadata = contentMetadata,
            liveScheduleConfiguration = liveScheduleConfiguration,
            liveDate = liveDate
        )

    // An explicit start position takes precedence over the stored bookmark
    private val bookmarkOffset =
        (playbackRequest.startPositionInSeconds?.let { startPositionInSeconds ->
            Promise.resolve(startPositionInSeconds.toLong())
        } ?: bookmarkUseCase.getBookmarkOffset(playbackRequest.contentId))

    /**
     * Content metadata state is checked before the manifest state, so a metadata error or pending
     * state wins over the manifest's; any new emission from a source rebuilds the info.
     */
    override val sessionInfo: Publisher<DataState<JasperPlaybackSessionInfo, Throwable>> =
        contentMetadata.safeCombine(manifestMetadata, bookmarkOffset, liveSchedule, customMetadataOverride).switchMap { (metaDataState, manifestMetadataState, bookmarkOffset, liveScheduleOptional, customMetadataOptional) ->
            when (metaDataState) {
                is DataState.Pending -> DataState.pending<JasperPlaybackSessionInfo, Throwable>().just()
                is DataState.Error -> DataState.error<JasperPlaybackSessionInfo, Throwable>(metaDataState.error).just()
                is DataState.Data -> {
                    // Schedule and overrides are applied before the bookmark check, so the
                    // duration used for validation includes their changes.
                    val contentMetadataWithSchedule = applyLiveAndCustomMetadata(
                        contentMetadata = metaDataState.value,
                        liveSchedule = liveScheduleOptional,
                        customMetadataOverride = customMetadataOptional
                    )
                    when (manifestMetadataState) {
                        is DataState.Pending -> DataState.pending<JasperPlaybackSessionInfo, Throwable>().just()
                        is DataState.Error -> DataState.error<JasperPlaybackSessionInfo, Throwable>(manifestMetadataState.error).just()
                        is DataState.Data -> {
                            // An offset outside 0..duration falls back to the start, e.g. 7200 on
                            // a 3600 second item gives 0; an offset equal to the duration is kept.
                            val validBookmarkOffset = if (bookmarkOffset < 0 || bookmarkOffset > contentMetadataWithSchedule.durationInSeconds) {
                                JasperLogger.instance.d(
                                    "PlaybackSession",
                                    "Start position was set to 0 because the initialStartPosition provided ($bookmarkOffset seconds) is invalid"
                                )
                                0L
                            } else {
                                bookmarkOffset
                            }
                            DataState.data<JasperPlaybackSessionInfo, Throwable>(
                                JasperPlaybackSessionInfo(
                                    contentMetadata = contentMetadataWithSchedule,
                                    manifestMetadata = manifestMetadataState.value,
                                    playbackRequest = playbackRequest,
                                    embedUrl = buildEmbedUrl(
                                        playbackLanguage = contentMetadataWithSchedule.contentLanguage
                                    ),
                                    playbackStartPositionInSeconds = validBookmarkOffset.toDouble(),
                                    playbackSessionContext = playbackSessionContext
                                )
                            ).just()
                        }
                    }
                }
            }
        }.distinctUntilChanged().shared()

    private fun buildEmbedUrl(playbackLanguage: String): String {
        // Parameters are form URL encoded in this fixed order; the language is uppercased, e.g.
        // "fr" becomes "FR".
        val parameters = listOfNotNull(
            "brand" to playerConfiguration.brand.name,
            "destination" to playerConfiguration.destinationCode,
            "language" to playbackLanguage.uppercase(),
            "contentId" to playbackRequest.contentId
        )

        return "https://embed.videoplayer.example?${parameters.formUrlEncode()}"
    }

    /**
     * The schedule is applied first, then the custom override; an override that yields null leaves
     * the scheduled metadata as it was.
     */
    private fun applyLiveAndCustomMetadata(
        contentMetadata: JasperContentMetadata,
        liveSchedule: JasperOptional<JasperLiveSchedule>,
        customMetadataOverride: JasperOptional<JasperCustomMetadata>
    ): JasperContentMetadata {
        var result = contentMetadata
        liveSchedule.value?.let { schedule ->
            result = result.withSchedule(schedule)
        }
        customMetadataOverride.value?.let { metadata ->
            result = result.withCustomMetadataOverride(metadata) ?: result
        }
        return result
    }

    /**
     * The flags are fixed for the returned stream; a change in them needs a new call.
     */
    override fun effectivePlayerState(
        isSwitchingPlaybackRequest: Boolean,
        isBlackoutActive: Boolean
    ): Publisher<JasperPlayerState> {
        return playerState.map { playerState ->
            applyStateOverrides(
                playerState = playerState,
                isSwitchingPlaybackRequest = isSwitchingPlaybackRequest,
                isBlackoutActive = isBlackoutActive
            )
        }.distinctUntilChanged().shared()
    }

    companion object {
        private fun applyStateOverrides(
            playerState: JasperPlayerState,
            isSwitchingPlaybackRequest: Boolean,
            isBlackoutActive: Boolean
        ) = when {
            // ERROR is checked first so an error is never hidden; blackout then outranks a content
            // switch.
            playerState == JasperPlayerState.ERROR -> playerState
            isBlackoutActive -> JasperPlayerState.BLACKOUT
            isSwitchingPlaybackRequest -> JasperPlayerState.SWITCHING_CONTENT
            else -> playerState
        }
    }
}
