package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A missing visitSponsorNavigationType key gives the confirmation dialog. An explicit null or
 * unknown value falls back to the same dialog below.
 */
@Serializable
@SerialName("Betting")
data class BettingConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType") private val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
) : WidgetsConfiguration<BettingConfiguration.SportConfiguration>(), java.io.Serializable {
    @Transient
    override val type = "Betting"

    // Case-insensitive match on the raw key, falling back to the confirmation dialog
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType =
        VisitSponsorNavigationType.entries.firstOrNull {
            (rawVisitSponsorNavigationType ?: "").equals(it.customKey, true)
        } ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    /**
     * No body because a sport entry carries only what WidgetsSportConfiguration declares.
     */
    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable

    companion object {
        /**
         * Built once, so every read of EMPTY returns this same instance.
         */
        private val defaultConfiguration = BettingConfiguration(
            sports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
        )

        val EMPTY
            get() = defaultConfiguration

    }
}
