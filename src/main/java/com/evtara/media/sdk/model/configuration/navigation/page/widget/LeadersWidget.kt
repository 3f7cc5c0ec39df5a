package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(LeadersWidget.TYPE_NAME)
data class LeadersWidget(
    val url: String,
) : StatsTableWidget() {
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Leaders"
    }
}
