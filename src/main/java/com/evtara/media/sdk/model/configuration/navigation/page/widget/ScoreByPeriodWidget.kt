package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(ScoreByPeriodWidget.TYPE_NAME)
data class ScoreByPeriodWidget(
    val url: String
) : StatsTableWidget() {
    companion object {
        /**
         * Also the serial name, so renaming it changes which encoded entries map here.
         */
        internal const val TYPE_NAME = "ScoreByPeriod"
    }

    override val type: String
        get() = TYPE_NAME

    override val hasTabs: Boolean
        get() = true
}
