package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized under the class discriminator "MostProfitableTeams"; only url is read from or written
 * to the payload.
 */
@Serializable
@SerialName(MostProfitableTeamsWidget.TYPE_NAME)
data class MostProfitableTeamsWidget(
        val url: String
) : Widget() {

    /**
     * Transient, so type always equals TYPE_NAME and never comes from input.
     */
    @Transient
    override val type = TYPE_NAME

    // This widget always shows both pages and tabs, regardless of the serialized values.
    @Transient
    override val hasPages = true

    @Transient
    override val hasTabs = true

    companion object {
        const val TYPE_NAME = "MostProfitableTeams"
    }
}
