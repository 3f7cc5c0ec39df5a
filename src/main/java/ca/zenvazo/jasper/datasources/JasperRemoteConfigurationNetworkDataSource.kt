package ca.zenvazo.jasper.datasources

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import com.dralanor.trikot.datasources.DataSource

/**
 * Network source that yields the brand configuration for a configuration request.
 */
interface JasperRemoteConfigurationNetworkDataSource :
    DataSource<JasperRemoteConfigurationDataSourceRequest, JasperBrandConfiguration>
