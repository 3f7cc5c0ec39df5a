package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter
import ca.zenvazo.jasper.api.capi.models.CapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerClosedCaptionsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.exceptions.CapiManifestException
import ca.zenvazo.jasper.api.exceptions.HttpApiException
import ca.zenvazo.jasper.api.exceptions.ManifestRequestData
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperContentPackage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.extension.isValid
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperManifestUrlData
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.filterFromDeviceLimitation
import ca.zenvazo.jasper.player.models.filterFromManifestTypeLimitation
import ca.zenvazo.jasper.player.models.scottyFilterFromConfigurationStreamingQuality
import ca.zenvazo.jasper.player.models.toContentItem
import ca.zenvazo.jasper.services.JasperDeviceCapabilityService
import ca.zenvazo.jasper.usecase.JasperPlaybackContextUseCase
import ca.zenvazo.jasper.usecase.MetadataUseCase
import ca.zenvazo.jasper.usecase.VerifyManifestResponse
import ca.zenvazo.jasper.utils.isHttpErrorCode
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.safeCombine
import ca.zenvazo.jasper.utils.switchMapDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import io.ktor.http.Url

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

internal class MetadataUseCaseImpl(
    private val contentUseCase: JasperPlaybackContextUseCase,
    private val manifestDataAdapter: ManifestDataAdapter,
    private val destinationCode: String,
    private val platform: JasperPlatform,
    private val deviceId: String?,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val manifestTypes: List<JasperManifestType>,
    private val maxStreamingQuality: String?,
    private val usePlaybackEndpoint: Boolean,
    private val drmLicenceServerUrl: String,
    private val enabledSkipBreaks: List<JasperBreak.Type>,
    private val deviceCapabilityService: JasperDeviceCapabilityService
) : MetadataUseCase {

    override fun buildContentMetadata(
        contentId: String,
        playbackLanguage: JasperLanguage,
        multiLanguageEnabled: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat,
        location: JasperLocation?,
        accessToken: String?,
        brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
        forOfflineDownload: Boolean
    ): Publisher<DataState<JasperContentMetadata, Throwable>> {
        return contentUseCase.fetchPlaybackContextById(
            id = contentId,
            destination = destinationCode,
            playbackLanguage = playbackLanguage,
            encryptedLocation = location?.encryptedLocation
        ).switchMapDataState { playbackContext ->
            buildContentMetadataFromContext(playbackContext)
        }.shared()
    }

    override fun buildManifestMetadata(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        encryptedLocation: String?,
        accessToken: String?,
        scottyFilter: JasperScottyFilter,
        useWebVTT: Boolean,
        isDescribedVideoEnabled: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat,
        forOfflineDownload: Boolean
    ): Publisher<DataState<JasperManifestMetadata, Throwable>> {
        // switchMap drops the manifest request for a previous content metadata value as soon as a
        // new one arrives, so only the latest content drives the manifest URLs.
        return contentMetadata.switchMap { contentMetadataDataState ->
            when (contentMetadataDataState) {
                is DataState.Error -> DataState.error<JasperManifestMetadata, Throwable>(Throwable()).just()

                is DataState.Pending -> DataState.pending<JasperManifestMetadata, Throwable>().just()

                is DataState.Data -> {
                    val contentMetadataValue = contentMetadataDataState.value

                    fetchManifestUrls(
                        contentItemId = contentMetadataValue.contentId,
                        contentPackageId = contentMetadataValue.contentPackageId,
                        encryptedLocation = encryptedLocation,
                        accessToken = accessToken,
                        forOfflineDownload = forOfflineDownload,
                        supportedHDRFormat = supportedHDRFormat
                    ).recoverFromManifestError(
                        contentId = contentMetadataValue.contentId,
                        contentPackageId = contentMetadataValue.contentPackageId,
                        encryptedLocation = encryptedLocation
                    ).map { manifestUrlData ->
                        JasperManifestMetadata(
                            contentId = contentMetadataValue.contentId,
                            contentPackageId = contentMetadataValue.contentPackageId,
                            encryptedLocation = encryptedLocation,
                            destination = destinationCode,
                            accessToken = accessToken,
                            deviceId = deviceId,
                            platform = platform,
                            isLive = contentMetadataValue.isLive,
                            language = contentMetadataValue.contentLanguage,
                            manifestUrlData = manifestUrlData,
                            scottyFilter = scottyFilter,
                            usePlaybackEndpoint = usePlaybackEndpoint,
                            useWebVTT = useWebVTT,
                            isDescribedVideoEnabled = isDescribedVideoEnabled,
                            drmLicenceServerUrl = drmLicenceServerUrl
                        )
                    }.mapToDataState().distinctUntilChanged()
                }
            }
        }
    }

    override fun buildOfflineContentMetadata(
        playbackRequest: JasperPlaybackRequest.Offline,
        playerConfiguration: JasperPlayerConfiguration
    ): JasperContentMetadata {
        // Without stored metadata, a minimal playback context with the request's content id and an
        // empty package id is used.
        val contentMetadata = playbackRequest.metadata?.toContentItem() ?: JasperPlaybackContext(
            id = playbackRequest.contentId,
            contentPackage = JasperContentPackage(
                id = ""
            )
        )

        return JasperContentMetadata(
            playbackContext = contentMetadata,
            contentPackageId = "",
            durationInSeconds = playbackRequest.metadata?.durationInSeconds ?: 0F,
            contentLanguage = playerConfiguration.playbackLanguage.code,
            translationLanguage = playerConfiguration.playbackLanguage
        )
    }

    /**
     * Offline playback has no manifest URLs, access token or device id; the BEST filter and
     * disabled endpoint options are fixed values.
     */
    override fun buildOfflineManifestMetadata(
        contentId: String,
        destination: String,
        language: String
    ): JasperManifestMetadata {
        return JasperManifestMetadata(
            contentId = contentId,
            contentPackageId = "",
            encryptedLocation = null,
            destination = destination,
            accessToken = null,
            deviceId = null,
            platform = platform,
            isLive = false,
            language = language,
            manifestUrlData = JasperManifestUrlData.empty,
            scottyFilter = JasperScottyFilter.BEST,
            usePlaybackEndpoint = false,
            useWebVTT = false,
            isDescribedVideoEnabled = false,
            drmLicenceServerUrl = ""
        )
    }

    override fun getManifestWebVTTValidationState(
        manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>,
        closedCaptionsConfiguration: JasperBrandPlayerClosedCaptionsConfiguration?
    ): Publisher<JasperManifestWebVTTValidationState> {
        return manifestMetadata.switchMap { manifestMetadata ->
            when (manifestMetadata) {
                is DataState.Data -> {
                    // Without a WebVTT URL there is nothing to validate, so the state is
                    // NOT_REQUIRED instead of UNKNOWN.
                    val webVTTUrl = manifestMetadata.value.manifestWebVTTUrl ?: run {
                        return@switchMap Promise.resolve(JasperManifestWebVTTValidationState.NOT_REQUIRED)
                    }

                    fetchManifestWebVTT(webVTTUrl, manifestMetadata.value.accessToken)
                }

                is DataState.Pending -> JasperManifestWebVTTValidationState.UNKNOWN.just()

                is DataState.Error -> JasperManifestWebVTTValidationState.UNKNOWN.just()
            }
        }
    }

    override fun verifyManifest(manifestMetadata: JasperManifestMetadata): Promise<VerifyManifestResponse> {
        return manifestMetadata.manifestUrl?.let {
            manifestDataAdapter.verifyManifest(it, manifestMetadata.accessToken)
                .onSuccessReturn {
                    Promise.resolve(VerifyManifestResponse.SUCCESS)
                }.onErrorReturn { error ->
                    Promise.resolve(
                        when (error) {
                            is HttpResponseException -> {
                                // Only 403 responses are inspected for a CAPI error body; other
                                // HTTP errors report just the status code.
                                if (error.isHttpErrorCode(HTTP_FORBIDDEN)) {
                                    verifyResponseFromHttpError(error)
                                } else {
                                    VerifyManifestResponse(
                                        code = error.httpResponse.statusCode.toString(),
                                        message = error.message
                                    )
                                }
                            }

                            else -> VerifyManifestResponse(
                                code = "Unknown manifest error code",
                                message = error.message
                            )
                        }
                    )
                }
        } ?: Promise.reject(Throwable("Missing manifest URL"))
    }

    /**
     * The quality filter is narrowed in order: configured maximum quality, then manifest type and
     * platform limits, then device support for ultimate streaming.
     */
    private fun scottyFilterFor(manifestType: JasperManifestType): JasperScottyFilter {
        return scottyFilterFromConfigurationStreamingQuality(maxStreamingQuality)
            .filterFromManifestTypeLimitation(
                manifestType = manifestType,
                platform = platform,
                usePlaybackEndpoint = usePlaybackEndpoint
            )
            .filterFromDeviceLimitation(
                deviceSupportsUltimate = deviceCapabilityService.supportsUltimateStreaming
            )
    }

    // Signals that the configured custom blackout override is currently active.
    private class BlackoutOverrideException : Exception()

    private fun buildContentMetadataFromContext(
        playbackContext: JasperPlaybackContext
    ): Publisher<DataState<JasperContentMetadata, Throwable>> {
        /**
         * Only the first UI language is taken, so a later language change does not rebuild
         * metadata already produced.
         */
        return uiLanguage.first().map { language ->
            playbackContext.toContentMetadata(language)
        }.mapToDataState()
    }

    /**
     * Missing content package fields default to an empty id, empty language and zero duration.
     */
    private fun JasperPlaybackContext.toContentMetadata(uiLanguage: JasperLanguage): JasperContentMetadata {
        return JasperContentMetadata(
            playbackContext = this,
            contentPackageId = this.contentPackage?.id ?: "",
            durationInSeconds = this.contentPackage?.durationInSeconds ?: 0F,
            upNextOffsetInSeconds = this.contentPackage?.upNextOffsetInSeconds,
            contentLanguage = this.contentPackage?.language ?: "",
            translationLanguage = uiLanguage,
            manifestHost = this.contentPackage?.manifestHost,
            breaks = (this.contentPackage?.breaks ?: listOf()).filter {
                this@MetadataUseCaseImpl.enabledSkipBreaks.contains(it.type)
            }
        )
    }

    private fun fetchManifestUrls(
        contentItemId: String,
        contentPackageId: String,
        encryptedLocation: String?,
        accessToken: String?,
        forOfflineDownload: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat
    ): Publisher<JasperManifestUrlData> {
        val overrideConfig = JasperConfiguration.customBlackoutOverride.takeIf { it.enabled }
        // When the enabled custom blackout override is active, no manifest request is made; the
        // stream fails with BlackoutOverrideException, which recoverFromManifestError turns into a
        // blackout CapiManifestException.
        if (overrideConfig?.isActive(Clock.System.now()) == true) return Publishers.error(BlackoutOverrideException())
        // WEB_VTT is always requested in addition to the configured manifest types, so the
        // resulting map has a WebVTT entry whenever its URL is valid.
        val manifestUrlPublishers = (manifestTypes + JasperManifestType.WEB_VTT).map { type ->
            manifestDataAdapter.getManifestUrl(
                request = ManifestDataAdapter.GetManifestUrlRequest(
                    contentId = contentItemId,
                    encryptedLocation = encryptedLocation,
                    destination = destinationCode,
                    contentPackageId = contentPackageId,
                    accessToken = accessToken,
                    manifestExtension = type.extension,
                    scottyFilter = scottyFilterFor(manifestType = type),
                    supportedHDRFormat = supportedHDRFormat,
                    forOfflineDownload = forOfflineDownload
                )
            )
                .filter { url -> Url.isValid(url) }
                .map { url -> type to url }
        }

        val manifestBaseUrlPublishers = (manifestTypes + JasperManifestType.WEB_VTT).map { type ->
            manifestDataAdapter.getBaseManifestUrl(
                request = ManifestDataAdapter.GetBaseManifestUrlRequest(
                    contentId = contentItemId,
                    encryptedLocation = encryptedLocation,
                    destination = destinationCode,
                    contentPackageId = contentPackageId,
                    accessToken = accessToken,
                    manifestExtension = type.extension,
                    scottyFilter = scottyFilterFor(manifestType = type),
                    supportedHDRFormat = supportedHDRFormat,
                    forOfflineDownload = forOfflineDownload
                )
            )
                .filter { url -> Url.isValid(url) }
                .map { url -> type to url }
        }

        // safeCombine waits for every per-type publisher, and the filter drops invalid URLs rather
        // than failing, so one type whose URL never passes the filter holds back the combined
        // result for all types.
        return manifestUrlPublishers.safeCombine()
            .safeCombine(manifestBaseUrlPublishers.safeCombine())
            .map {
                JasperManifestUrlData(
                    manifestUrls = it.first.toMap(),
                    capiManifestUrls = it.second.toMap()
                )
            }
    }

    private fun fetchManifestWebVTT(manifestWebVTTUrl: String, accessToken: String?): Promise<JasperManifestWebVTTValidationState> =
        manifestDataAdapter.getManifestWebVTT(manifestWebVTTUrl = manifestWebVTTUrl, accessToken = accessToken)
            .onSuccessReturn { webVTTString ->
                if (webVTTString.length < MIN_VALID_WEBVTT_LENGTH) {
                    Promise.resolve(JasperManifestWebVTTValidationState.INVALID)
                } else {
                    Promise.resolve(JasperManifestWebVTTValidationState.VALID)
                }
            }
            .onErrorReturn {
                Promise.resolve(JasperManifestWebVTTValidationState.INVALID)
            }

    private fun Publisher<JasperManifestUrlData>.recoverFromManifestError(
        contentId: String,
        contentPackageId: String,
        encryptedLocation: String?
    ): Publisher<JasperManifestUrlData> {
        // Only a blackout override and HTTP API errors with a parseable CAPI body are rewrapped as
        // CapiManifestException; every other error is passed through unchanged.
        return onErrorResumeNext { error ->
            when (error) {
                is BlackoutOverrideException -> {
                    simulateBlackoutException(
                        contentId = contentId,
                        contentPackageId = contentPackageId,
                        encryptedLocation = encryptedLocation
                    )
                }

                is HttpApiException -> {
                    // A missing body or one that does not deserialize leaves response null, and
                    // the original HttpApiException is rethrown.
                    val response = error.cause.httpResponse.bodyString?.let { bodyString ->
                        CapiManifestResponse.deserialize(from = bodyString)
                    }

                    if (response != null) {
                        return@onErrorResumeNext errorFromCapiResponse(
                            response = response,
                            contentId = contentId,
                            contentPackageId = contentPackageId,
                            encryptedLocation = encryptedLocation,
                            cause = error.cause
                        )
                    }
                    Publishers.error(error)
                }

                else -> Publishers.error(error)
            }
        }
    }

    /**
     * A blank or whitespace-only body, or one that does not deserialize, falls back to the HTTP
     * status code and the exception message.
     */
    private fun verifyResponseFromHttpError(error: HttpResponseException) = error.httpResponse.bodyString?.takeUnless { it.trim().isBlank() }?.let { bodyString ->
        CapiManifestResponse.deserialize(from = bodyString)?.let { response ->
            VerifyManifestResponse(
                code = response.code,
                message = response.message
            )
        }
    } ?: VerifyManifestResponse(
        code = error.httpResponse.statusCode.toString(),
        message = error.message
    )

    /**
     * Builds the same CapiManifestException a real blackout response would produce, so callers
     * handle the override exactly like a server-side blackout.
     */
    private fun simulateBlackoutException(
        contentId: String,
        contentPackageId: String,
        encryptedLocation: String?
    ): Publisher<JasperManifestUrlData> {
        return errorFromCapiResponse(
            response = CapiManifestResponse(
                code = JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS.code,
                message = "Custom blackout override is enabled"
            ),
            contentId = contentId,
            contentPackageId = contentPackageId,
            encryptedLocation = encryptedLocation,
            cause = HttpResponseException(httpResponse = object : HttpResponse {
                override val bodyByteArray: ByteArray? = null
                override val headers: Map<String, String> = mapOf()
                override val source: HttpResponse.ResponseSource = HttpResponse.ResponseSource.UNKNOWN
                override val statusCode: Int = 0
            })
        )
    }

    private fun errorFromCapiResponse(
        response: CapiManifestResponse,
        contentId: String,
        contentPackageId: String,
        encryptedLocation: String?,
        cause: HttpResponseException
    ): Publisher<JasperManifestUrlData> {
        return Publishers.error(
            CapiManifestException(
                capiManifestResponse = response,
                manifestRequestData = ManifestRequestData(
                    contentId = contentId,
                    contentPackageId = contentPackageId,
                    encryptedLocation = encryptedLocation
                ),
                cause = cause
            )
        )
    }

    companion object {
        private const val HTTP_FORBIDDEN = 403

        // Shorter WebVTT manifests are treated as invalid.
        private const val MIN_VALID_WEBVTT_LENGTH = 100
    }
}
