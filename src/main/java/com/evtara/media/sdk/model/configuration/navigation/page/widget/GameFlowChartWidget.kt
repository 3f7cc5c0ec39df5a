package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Game flow widget.
 * */
@Serializable
@SerialName(GameFlowChartWidget.TYPE_NAME)
data class GameFlowChartWidget(
        val url: String
) : Widget() {
    /**
     * Transient, so never read from or written to JSON; fixed to TYPE_NAME, which also serves as
     * the polymorphic serial name.
     */
    @Transient
    override val type: String = TYPE_NAME

    @Transient
    override val hasTabs: Boolean = true

    companion object {
        const val TYPE_NAME = "GameFlow"
    }
}
