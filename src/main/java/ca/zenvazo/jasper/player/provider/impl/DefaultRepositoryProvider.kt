package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.capi.repository.impl.CapiRepositoryImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.config.models.getRteBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getUhdConfigurationOrDefault
import ca.zenvazo.jasper.api.config.models.getUseSegmentedTextTracksOrDefault
import ca.zenvazo.jasper.api.config.models.isDescribedVideoEnabled
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import ca.zenvazo.jasper.api.rte.repository.impl.RteRepositoryImpl
import ca.zenvazo.jasper.player.provider.RepositoryProvider

class DefaultRepositoryProvider(private val brandConfiguration: JasperBrandConfiguration) : RepositoryProvider {
    /**
     * Built on first access only, which defers reading JasperBootstrap values until a repository
     * is actually needed; Kotlin's default lazy is synchronized, so one instance is created.
     */
    private val capiRepositoryLazy = lazy {
        // Missing player configuration falls back through the OrDefault and OrLegacy helpers; only
        // the backoff policy is passed through as possibly null.
        CapiRepositoryImpl(
            JasperBootstrap.httpRequestFactory,
            JasperBootstrap.platformInformation,
            JasperBootstrap.deviceId,
            brandConfiguration.apiConfiguration.getCapiConfigurationOrLegacy(),
            brandConfiguration.playerConfiguration.isDescribedVideoEnabled(),
            brandConfiguration.playerConfiguration?.closedCaptions.getUseSegmentedTextTracksOrDefault(),
            brandConfiguration.playerConfiguration.getUhdConfigurationOrDefault(),
            brandConfiguration.playerConfiguration?.httpBackoffPolicy
        )
    }
    override val capiRepository: CapiRepository
        get() = capiRepositoryLazy.value

    /**
     * Same lazy pattern; a missing RTE brand configuration resolves to the default base URL.
     */
    private val rteRepositoryLazy = lazy {
        RteRepositoryImpl(
            JasperBootstrap.httpRequestFactory,
            brandConfiguration.apiConfiguration?.rteBrandApiConfiguration.getRteBaseUrlOrDefault()
        )
    }
    override val rteRepository: RteRepository
        get() = rteRepositoryLazy.value
}
