package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@SerialName("PreviousMatchups")
@Serializable
data class PreviousMatchupsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val maxPlayersPerPage: Int = 5,
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType")
    private val rawVisitSponsorNavigationType: String? =
        VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
) : WidgetsConfiguration<PreviousMatchupsConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Tab identifiers used as plain string keys; INIT_TAB_ID is also the fixed value of
     * initialTabKey.
     */
    companion object {
        const val HEAD_TO_HEAD_TAB_ID = "HEAD_TO_HEAD"
        const val FIRST_COMPETITOR_TAB_ID = "FIRST_COMPETITOR"
        const val SECOND_COMPETITOR_TAB_ID = "SECOND_COMPETITOR"
        const val INIT_TAB_ID = "INIT_TAB_ID"

        /**
         * Fallback instance with no sports and empty link and dialog settings; the other fields
         * take their constructor defaults, so five players per page and dismissable dialogs.
         */
        val EMPTY = PreviousMatchupsConfiguration(
            sports = emptyMap(),
            nextGenSports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
        )
    }


    @Transient
    override val type: String = "PreviousMatchups"

    /**
     * Carries no fields of its own, so every entry in sports and nextGenSports decodes to an empty
     * instance.
     */
    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable {
        companion object
    }

    // Case-insensitive match on the raw key; unknown or missing keys fall back to the confirmation dialog
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType
         = VisitSponsorNavigationType.entries.firstOrNull {
                 (rawVisitSponsorNavigationType ?: "").equals(other = it.customKey, ignoreCase = true)
             }
             ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    /**
     * Always INIT_TAB_ID and never taken from the payload.
     */
    @Transient
    val initialTabKey: String = INIT_TAB_ID
}
