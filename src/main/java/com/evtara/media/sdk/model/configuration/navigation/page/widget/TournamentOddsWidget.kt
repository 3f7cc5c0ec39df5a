package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic widget decoded by the TournamentOdds discriminator; url is required, so input
 * without it fails.
 */
@Serializable
@SerialName(TournamentOddsWidget.TYPE_NAME)
data class TournamentOddsWidget(val url: String) : Widget() {
    @Transient
    override val type = TYPE_NAME

    /**
     * Excluded from serialization, so hasPages is always true and never read from input.
     */
    @Transient
    override val hasPages: Boolean = true

    companion object {
        const val TYPE_NAME = "TournamentOdds"
    }
}
