package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.DataAdapterProvider
import ca.zenvazo.jasper.api.adapter.impl.DataAdapterProviderFactoryImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.usecase.UseCaseFactory
import ca.zenvazo.jasper.usecase.UseCaseFactoryBuilder
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * isAuthenticated is used only to build the default data adapter provider. If a provider is passed
 * in, isAuthenticated is ignored, and it defaults to a publisher that emits only false.
 */
internal class UseCaseFactoryBuilderImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    isAuthenticated: Publisher<Boolean> = false.just(),
    private val dataAdapterProvider: DataAdapterProvider = DataAdapterProviderFactoryImpl(
        brandConfiguration = brandConfiguration,
        apiDataSource = playerConfiguration.apiDataSource,
        isAuthenticated = isAuthenticated
    ).create()
) :
    UseCaseFactoryBuilder {

    /**
     * Every call creates a new factory, but all factories share the same data adapter provider
     * instance.
     */
    override fun build(): UseCaseFactory {
        return UseCaseFactoryImpl(
            playerConfiguration = playerConfiguration,
            brandConfiguration = brandConfiguration,
            dataAdapterProvider = dataAdapterProvider
        )
    }
}
