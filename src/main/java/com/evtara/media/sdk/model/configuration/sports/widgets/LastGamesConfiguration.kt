package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("LastGames")
data class LastGamesConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @Suppress("ConstructorParameterNaming")
    @SerialName("visitSponsorNavigationType")
    val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
) : WidgetsConfiguration<LastGamesConfiguration.SportConfiguration>(), java.io.Serializable {
    /**
     * Kept out of the serialized form because the class-level SerialName already identifies the
     * payload; the value must stay equal to that name.
     */
    @Transient
    override val type = "LastGames"

    // Unknown or missing keys fall back to the confirmation dialog.
    @Transient
    val visitSponsorNavigationType = VisitSponsorNavigationType.values().firstOrNull {
        // Matching ignores case, so "confirmation_dialog" and "CONFIRMATION_DIALOG" pick the same
        // entry; a null raw value becomes "" and matches nothing unless some customKey is empty.
        rawVisitSponsorNavigationType.orEmpty().equals(it.customKey, true)
    } ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable

    companion object {
        /**
         * Keeps every default, so sponsor navigation resolves to the confirmation dialog and
         * dismissal is enabled.
         */
        val EMPTY = LastGamesConfiguration(
            emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
        )
    }
}
