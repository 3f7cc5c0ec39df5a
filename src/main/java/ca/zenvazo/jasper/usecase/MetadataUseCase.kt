package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerClosedCaptionsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Metadata lookups come in two styles. Online metadata is returned as publishers of DataState, so
 * failures travel as values in the stream. Offline metadata is built synchronously from arguments
 * the caller already has.
 */
interface MetadataUseCase {
    fun buildContentMetadata(
        contentId: String,
        playbackLanguage: JasperLanguage,
        multiLanguageEnabled: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat,
        location: JasperLocation? = null,
        accessToken: String? = null,
        brandPlayerConfiguration: JasperBrandPlayerConfiguration? = null,
        forOfflineDownload: Boolean = false,
    ): Publisher<DataState<JasperContentMetadata, Throwable>>
    /**
     * Takes the content metadata publisher rather than a resolved value. Manifest metadata can
     * therefore follow every update and error state of the content stream.
     */
    fun buildManifestMetadata(
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        encryptedLocation: String?,
        accessToken: String?,
        scottyFilter: JasperScottyFilter,
        useWebVTT: Boolean,
        isDescribedVideoEnabled: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat,
        forOfflineDownload: Boolean = false,
    ): Publisher<DataState<JasperManifestMetadata, Throwable>>
    /**
     * Defaults to online use. Pass true for downloads so offline-specific metadata is built.
     */
    fun getManifestWebVTTValidationState(
        manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>,
        closedCaptionsConfiguration: JasperBrandPlayerClosedCaptionsConfiguration?,
    ): Publisher<JasperManifestWebVTTValidationState>

    /**
     * Builds the result directly with no DataState wrapper, so this path cannot report a failure
     * state.
     */
    fun buildOfflineContentMetadata(
        playbackRequest: JasperPlaybackRequest.Offline,
        playerConfiguration: JasperPlayerConfiguration,
    ): JasperContentMetadata
    fun buildOfflineManifestMetadata(contentId: String, destination: String, language: String): JasperManifestMetadata
    /**
     * Resolves once through a Promise instead of emitting a stream of states.
     */
    fun verifyManifest(manifestMetadata: JasperManifestMetadata): Promise<VerifyManifestResponse>
}
