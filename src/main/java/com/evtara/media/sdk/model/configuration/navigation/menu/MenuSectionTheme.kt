package com.evtara.media.sdk.model.configuration.navigation.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MenuSectionTheme(val isDarkTheme: Boolean) {
    @SerialName("Light")
    LIGHT(false),

    @SerialName("Dark")
    DARK(true)
}
