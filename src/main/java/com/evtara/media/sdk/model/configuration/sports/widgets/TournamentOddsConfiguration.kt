package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic widget configuration decoded under the "TournamentOdds" discriminator.
 */
@Serializable
@SerialName("TournamentOdds")
data class TournamentOddsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val maxPlayersPerPage: Int = 5,
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType") private val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
    val selectionEnabled: Boolean = true,
) : WidgetsConfiguration<TournamentOddsConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Marked transient so the fixed type name is never read from or written to the payload; the
     * class's SerialName supplies the polymorphic discriminator instead.
     */
    @Transient
    override val type: String = "TournamentOdds"

    // Matches the raw key case-insensitively, falling back to the confirmation dialog.
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType =
        VisitSponsorNavigationType.values().find {
            // A null raw key becomes an empty string, so it matches no key unless some entry's
            // customKey is empty; an unmatched or null value yields CONFIRMATION_DIALOG.
            rawVisitSponsorNavigationType.orEmpty().equals(
                it.customKey,
                ignoreCase = true
            )
        }
            ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable

    companion object {

        /**
         * Fallback instance with no sports and empty link and dialog configurations, using the
         * same defaults as the constructor.
         */
        val EMPTY: TournamentOddsConfiguration = TournamentOddsConfiguration(
            sports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
            selectionEnabled = true,
        )
    }
}
