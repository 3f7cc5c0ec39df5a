package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("WinProbability")
data class WinProbabilityWidget(
    val url: String
) : Widget() {

    override val type: String
        get() = TYPE_NAME

    companion object {
        const val TYPE_NAME = "WinProbability"
    }

}
