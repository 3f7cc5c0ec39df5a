package ca.zenvazo.jasper.datasources

import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.ExpiringDataSourceRequest

/**
 * Storage layer whose requests carry an expiry, used as a network source's cache.
 */
interface ExpiringStorageDataSource<R : ExpiringDataSourceRequest, T> : DataSource<R, T>
