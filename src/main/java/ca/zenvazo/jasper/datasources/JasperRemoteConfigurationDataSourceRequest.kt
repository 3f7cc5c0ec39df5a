package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest
import com.dralanor.trikot.http.RequestBuilder

/**
 * Describes one configuration fetch; the default lifetime is 60,000 ms × 60 × 24 = 86,400,000 ms,
 * one day.
 */
class JasperRemoteConfigurationDataSourceRequest(
    val requestBuilder: RequestBuilder,
    override val cacheableId: String,
    override val requestType: DataSourceRequest.Type,
    override val expiredInMilliseconds: Long = 60_000L * 60L * 24L
) : ExpiringDataSourceRequest
