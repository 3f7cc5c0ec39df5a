package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

/**
 * Supplies brand configuration per brand and environment as a stream of data states.
 */
interface JasperBrandConfigurationRepository {
    fun configuration(
        brand: JasperBrand,
        environment: JasperBrandConfigurationEnvironment
    ): Publisher<DataState<JasperBrandConfiguration, Throwable>>
    /**
     * Version prefix of the remote config path.
     */
    val remoteConfigMigrateVersion: String
}
