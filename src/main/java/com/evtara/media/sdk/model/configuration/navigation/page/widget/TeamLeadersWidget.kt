package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(TeamLeadersWidget.TYPE_NAME)
data class TeamLeadersWidget(val url: String, val statsType: String = "") : Widget() {
    companion object {
        const val TYPE_NAME = "TeamLeaders"
    }

    /**
     * Transient keeps type out of JSON, avoiding clash with the class discriminator.
     */
    @Transient
    override val type: String = TYPE_NAME
}
