package com.evtara.media.sdk.model.configuration.immersivefeatures

import kotlinx.serialization.Serializable

@Serializable
class DeviceCapability internal constructor(
    val identifier: String,
    val model: String
) {
    /**
     * Two capabilities are equal only when both identifier and model match. hashCode combines the
     * same two fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceCapability) return false

        if (identifier != other.identifier) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceCapability(identifier=$identifier, model=$model)"
    }
}
