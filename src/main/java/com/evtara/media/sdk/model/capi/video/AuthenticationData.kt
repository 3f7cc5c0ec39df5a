package com.evtara.media.sdk.model.capi.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AuthenticationData(
    @SerialName("Required") val required: Boolean = false,
    @SerialName("Resources") val resources: List<ResourceData> = emptyList()
) {
    // True when any resource code matches "tsnp", ignoring case
    @Transient
    val isTsnPlus: Boolean = if (resources.isNotEmpty()) {
        var tsnPlus = false
        resources.forEach {
            if (it.resourceCode.lowercase() == "tsnp") {
                tsnPlus = true
                // return@forEach only ends this lambda call, so later resources are still checked,
                // but the flag never goes back to false.
                return@forEach
            }
        }
        tsnPlus
    } else false
}
