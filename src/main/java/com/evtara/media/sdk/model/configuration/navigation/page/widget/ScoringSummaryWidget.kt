package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(ScoringSummaryWidget.TYPE_NAME)
data class ScoringSummaryWidget(
    val url: String
) : Widget() {
    companion object {
        internal const val TYPE_NAME = "ScoringSummary"
    }

    override val type: String
        get() = TYPE_NAME
}
