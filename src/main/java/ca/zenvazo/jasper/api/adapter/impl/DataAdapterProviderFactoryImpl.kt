package ca.zenvazo.jasper.api.adapter.impl

import ca.zenvazo.jasper.api.adapter.DataAdapterProvider
import ca.zenvazo.jasper.api.adapter.DataAdapterProviderFactory
import ca.zenvazo.jasper.api.capi.adapter.impl.CapiDataAdapterProviderImpl
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.rte.adapter.impl.RteDataAdapterProviderImpl
import ca.zenvazo.jasper.player.provider.RepositoryProvider
import ca.zenvazo.jasper.player.provider.impl.DefaultRepositoryProvider

import org.reactivestreams.Publisher

/**
 * Picks the data adapter provider for the configured API data source; one repository provider is
 * shared by every provider it creates.
 */
class DataAdapterProviderFactoryImpl(
    brandConfiguration: JasperBrandConfiguration,
    private val apiDataSource: JasperApiDataSource,
    private val isAuthenticated: Publisher<Boolean>
) : DataAdapterProviderFactory {
    private val repositoryProvider: RepositoryProvider = DefaultRepositoryProvider(brandConfiguration)

    /**
     * Each call builds a new provider, but all of them reuse the same repositories. The RTE
     * provider also receives the CAPI repository.
     */
    override fun create(): DataAdapterProvider {
        return when (apiDataSource) {
            JasperApiDataSource.CAPI -> CapiDataAdapterProviderImpl(repositoryProvider.capiRepository, isAuthenticated)
            JasperApiDataSource.RTE -> RteDataAdapterProviderImpl(repositoryProvider.rteRepository, repositoryProvider.capiRepository)
        }
    }
}
