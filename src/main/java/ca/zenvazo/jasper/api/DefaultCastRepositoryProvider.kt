package ca.zenvazo.jasper.api

import ca.zenvazo.jasper.api.capi.repository.CastCapiRepository
import ca.zenvazo.jasper.api.capi.repository.impl.CastCapiRepositoryImpl
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase

class DefaultCastRepositoryProvider(
    httpRequestFactory: JasperHttpRequestFactory,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase
) : CastRepositoryProvider {
    /**
     * Built on first access only, so the HTTP factory and configuration are not used until the
     * repository is needed.
     */
    override val castCapiRepository: CastCapiRepository by lazy {
        createCastCapiRepository(httpRequestFactory, this)
    }

    /**
     * Reads the configuration through the provider passed in, which is always this instance.
     */
    private fun createCastCapiRepository(
        httpRequestFactory: JasperHttpRequestFactory,
        provider: DefaultCastRepositoryProvider
    ) = CastCapiRepositoryImpl(
        httpRequestFactory,
        provider.castConfigurationUseCase
    )
}
