package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(MatchUpsWidget.TYPE_NAME)
data class MatchUpsWidget(
    val url: String,
) : Widget() {
    @Transient
    override val type = TYPE_NAME

    companion object {
        /**
         * Also the serial name, so changing it changes which serialized type name maps here.
         */
        const val TYPE_NAME = "MatchUps"
    }
}
