@file:JvmName("ExpiringExecutableFlowDataSourceKt")

package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow

/**
 * Flow counterpart of the Publisher mapToValue, dropping the expiry and keeping the DataState
 * kind.
 */
internal fun <T> Flow<DataState<FlowDataSourceExpiringValue<T>, Throwable>>.mapToValue(): Flow<DataState<T, Throwable>> {
    return mapValue { it.value }
}
