package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(BettingWidget.TYPE_NAME)
data class BettingWidget(
    val url: String,
    val tabs: List<Tab> = emptyList(),
    val callToActionUrl: String = ""
) : Widget() {

    companion object {
        const val TYPE_NAME = "Betting"
        const val MONEY_LINES_TAB_KEY = "money"
        const val SPREAD_TAB_KEY = "spread"
        const val OVER_UNDER_KEY = "ou"
    }

    /**
     * The Tab class also implements java.io.Serializable, so it can be passed through Java
     * serialization as well as kotlinx.
     */
    @Serializable
    data class Tab(
        val key: String,
        val title: String,
        val header: Header
    ) : java.io.Serializable

    @Transient
    override val type: String = TYPE_NAME
    @Transient
    override val hasTabs: Boolean = true
}
