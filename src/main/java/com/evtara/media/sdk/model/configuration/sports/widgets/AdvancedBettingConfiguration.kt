package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@SerialName("AdvancedBetting")
@Serializable
data class AdvancedBettingConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = mapOf(),
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val addToBettingSlipDialog: BettingConfirmationDialogConfiguration,
    val selectionEnabled: Boolean = true,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType")
    private val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
    val gameBettingUrl: String = ""
) : WidgetsConfiguration<AdvancedBettingConfiguration.SportConfiguration>(), java.io.Serializable {
    /**
     * Not serialized; derived once from the raw string by a case-insensitive match on customKey.
     * Null, blank or unmatched values fall back to CONFIRMATION_DIALOG, so an unknown value in the
     * feed never fails decoding.
     */
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType = VisitSponsorNavigationType.entries.firstOrNull {
        (rawVisitSponsorNavigationType ?: "").equals(it.customKey, true)
    } ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    @Serializable
    data class SportConfiguration(
        @SerialName("tabs") private val rawTabs: List<Tab> = listOf(),
        val showDraw: Boolean = false
    ) : WidgetsSportConfiguration, java.io.Serializable {

        @Transient
        val tabs: List<Tab> = rawTabs.filter {
            // Tabs whose apiKey matched no known key are dropped here, so consumers only see
            // recognized tabs. A list made only of unknown keys yields an empty list.
            it.apiKey != Tab.ApiKey.UNKNOWN
        }

        @Serializable
        data class Tab(
            val title: String,
            @SerialName("apiKey")
            val rawApiKey: String,
            val style: Style = Style.DEFAULT,
            val liveOnly: Boolean = false
        ) : java.io.Serializable {

            @Transient
            val apiKey: ApiKey = ApiKey.entries.firstOrNull {
                // Matching ignores case, so "p1" and "P1" both resolve to FIRST_PERIOD. Anything
                // else becomes UNKNOWN rather than throwing.
                rawApiKey.equals(it.customKey, true)
            } ?: ApiKey.UNKNOWN

            /**
             * For an unmatched tab this is "UNKNOWN", not the raw key, so two different invalid
             * keys share one id.
             */
            val id: String
                get() = apiKey.customKey

            @Serializable
            enum class ApiKey(override val customKey: String) : EnumWithCustomKey<String> {
                CURRENT("CURRENT"),
                LIVE("LIVE"),
                OPENING("OPENING"),
                FIRST_HALF("FIRST_HALF"),
                SECOND_HALF("SECOND_HALF"),
                FIRST_PERIOD("P1"),
                SECOND_PERIOD("P2"),
                THIRD_PERIOD("P3"),
                FIRST_QUARTER("Q1"),
                SECOND_QUARTER("Q2"),
                THIRD_QUARTER("Q3"),
                FOURTH_QUARTER("Q4"),
                FIRST_5_INNINGS("FIRST_5_INNINGS"),
                UNKNOWN("UNKNOWN") // used for identify invalid tab names and skip it
            }

            @Serializable
            enum class Style(override val customKey: String) : EnumWithCustomKey<String> {
                /**
                 * The JSON name is the lowercase SerialName, while customKey mirrors
                 * BettingTextStyle so the two enums stay in step.
                 */
                @SerialName("featured")
                FEATURED(BettingTextStyle.FEATURED.customKey),
                @SerialName("default")
                DEFAULT(BettingTextStyle.DEFAULT.customKey)
            }
        }
    }

    companion object {
        /**
         * Fallback configuration with no sports and selection turned off.
         */
        val EMPTY = AdvancedBettingConfiguration(
            sports = mapOf(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            addToBettingSlipDialog = BettingConfirmationDialogConfiguration.EMPTY,
            selectionEnabled = false,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
        )
    }

    /**
     * Transient, so it is never read from the payload and is always "AdvancedBetting", matching
     * the class SerialName.
     */
    @Transient
    override val type: String = "AdvancedBetting"
}
