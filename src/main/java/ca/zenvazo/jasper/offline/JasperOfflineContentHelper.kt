package ca.zenvazo.jasper.offline

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.config.impl.ConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.config.models.getUseWebVTTForVODOrDefault
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.scottyFilterFromConfigurationStreamingQuality
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.provider.impl.DefaultKorePlayerDependencyProvider

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.http.HttpStatusCode
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Fetches the content and manifest metadata of a content.
 * @see JasperContentMetadata
 * @see JasperManifestMetadata
 */
object JasperOfflineContentHelper {
    private fun buildPlaybackPromise(
        playerConfiguration: JasperPlayerConfiguration,
        playerContentId: String,
        brandConfiguration: JasperBrandConfiguration
    ): Promise<Pair<JasperContentMetadata, JasperManifestMetadata>> {
        val korePlayerDependencyProvider = DefaultKorePlayerDependencyProvider(
            playerConfiguration = playerConfiguration,
            brandConfiguration = brandConfiguration
        )

        // HDR support, described video and the other flags are all forced off here, so offline
        // metadata never asks for HDR variants.
        val contentMetadataPromise = korePlayerDependencyProvider.metadataUseCase
            .buildContentMetadata(
                playerContentId,
                playerConfiguration.playbackLanguage,
                false,
                JasperSupportedHDRFormat(false, false),
                null,
                korePlayerDependencyProvider.authenticationUseCase.accessToken,
                brandConfiguration.playerConfiguration,
                false
            )

        // Takes the content metadata promise itself, so the manifest request waits on the content
        // metadata before it runs.
        val manifestMetadataPromise = korePlayerDependencyProvider.metadataUseCase
            .buildManifestMetadata(
                contentMetadata = contentMetadataPromise,
                encryptedLocation = null,
                accessToken = korePlayerDependencyProvider.authenticationUseCase.accessToken,
                scottyFilter = scottyFilterFromConfigurationStreamingQuality(brandConfiguration.playerConfiguration?.maxStreamingQuality),
                useWebVTT = brandConfiguration.playerConfiguration?.closedCaptions.isEnabled() && brandConfiguration.playerConfiguration?.closedCaptions.getUseWebVTTForVODOrDefault(),
                isDescribedVideoEnabled = brandConfiguration.playerConfiguration.isDescribedVideoEnabled(),
                supportedHDRFormat = JasperSupportedHDRFormat(false, false),
                forOfflineDownload = true
            )

        // filterValue keeps only values that carry data, so this pair resolves only once both
        // sides have produced a value.
        return Promise.from(
            contentMetadataPromise.filterValue()
                .safeCombine(manifestMetadataPromise.filterValue())
        )
            .onSuccessReturn { (contentMetadata, manifestMetadata) ->
                // Rejects when the manifest verification does not answer with a success code
                korePlayerDependencyProvider.metadataUseCase.verifyManifest(manifestMetadata).onSuccessReturn { verifyResponse ->
                    if (verifyResponse.code == HttpStatusCode.SUCCESS.statusCode.toString()) {
                        // The pair passes through only when the status code matches the HTTP
                        // success code exactly as a string.
                        Promise.resolve(contentMetadata to manifestMetadata)
                    } else {
                        // The rejection message holds both the server message and its code, as in
                        // "message (code)".
                        Promise.reject(Throwable(message = "${verifyResponse.message} (${verifyResponse.code})"))
                    }
                }
            }
    }

    /**
     * Returns the content metadata and the manifest metadata of a content.
     *
     * @param playerConfig: the player configuration to use to fetch metadata for.
     * @param contentId: the content unique identifier to use to fetch metadata for.
     * @param brandConfigurationOverride: a custom branding configuration to use.
     *
     * @return a [Promise] resolving to a pair of [JasperContentMetadata] and [JasperManifestMetadata] instances.
     */
    fun fetchContentMetadata(
        playerConfig: JasperPlayerConfiguration,
        contentId: String,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured
    ): Promise<Pair<JasperContentMetadata, JasperManifestMetadata>> {
        // With the default notConfigured override, the brand configuration comes from the
        // bootstrap repository for this brand and environment.
        val configurationUseCase = ConfigurationUseCaseImpl(
            brandConfigurationRepository = JasperBootstrap.brandConfigurationRepository,
            configurationOverride = brandConfigurationOverride,
            brand = playerConfig.brand,
            brandConfigurationEnvironment = playerConfig.brandConfigurationEnvironment
        )

        // Playback metadata is built only after the brand configuration resolves; a failed
        // configuration rejects the whole promise.
        return Promise.from(configurationUseCase.configuration)
            .onSuccessReturn { brandConfiguration ->
                buildPlaybackPromise(playerConfig, contentId, brandConfiguration)
            }
    }
}
