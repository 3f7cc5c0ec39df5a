package com.evtara.media.sdk.viewmodel.featuredialog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImmersiveFeatureDialogNavigationData(
    val immersivePlayerSerializeData: String? = null,
    val timeSlicePlayerSerializeData: String? = null,
) {
    companion object {
        /**
         * Exposes the generated serializer so navigation code can encode and decode this data.
         */
        fun navigationDataSerializer(): KSerializer<ImmersiveFeatureDialogNavigationData> = serializer()
    }
}
