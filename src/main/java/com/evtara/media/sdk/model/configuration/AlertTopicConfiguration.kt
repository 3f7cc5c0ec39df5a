package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

@Serializable
data class AlertTopicConfiguration(
    val name: String,
    val tag: String,
    private val type: String? = null,
) : java.io.Serializable {
    /**
     * Only the exact, case-sensitive string "immersive" maps to IMMERSIVE; null, a missing type or
     * any other value gives DEFAULT.
     */
    val alertType: AlertTopicType
        get() = if (type == "immersive") AlertTopicType.IMMERSIVE else AlertTopicType.DEFAULT

    enum class AlertTopicType {
        DEFAULT,
        IMMERSIVE
    }
}
