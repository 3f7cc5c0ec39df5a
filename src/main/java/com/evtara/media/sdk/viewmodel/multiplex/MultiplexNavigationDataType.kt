package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.player.model.AxisContentId
import kotlinx.serialization.Serializable

@Serializable
sealed interface MultiplexNavigationDataType {
    @Serializable
    data class DefaultMultiplexNavigationData(val defaultAxisContentId: AxisContentId) :
        MultiplexNavigationDataType

    @Serializable
    data class CollectionMultiplexNavigationData(val collectionId: String) :
        MultiplexNavigationDataType
}
