package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(StartingGridWidget.TYPE_NAME)
data class StartingGridWidget(
        val url: String
) : StatsTableWidget() {

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "StartingGrid"
    }
}
