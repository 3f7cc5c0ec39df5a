package com.evtara.media.sdk.viewmodel.multiplex

import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as navigation arguments.
 */
@Serializable
data class MultiplexNavigationData(val type: MultiplexNavigationDataType)
