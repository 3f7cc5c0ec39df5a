@file:JvmName("ExecutableExpiringHotDataSourceKt")

package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import org.reactivestreams.Publisher

/**
 * Strips the expiry wrapper so callers see only the payload; pending and error states pass through
 * unchanged.
 */
internal fun <T> Publisher<DataState<ExpiringValue<T>, Throwable>>.mapToValue(): Publisher<DataState<T, Throwable>> {
    return mapData { it.value }
}
