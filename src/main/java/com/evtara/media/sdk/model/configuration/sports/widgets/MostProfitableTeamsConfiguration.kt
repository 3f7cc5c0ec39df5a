package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MostProfitableTeams")
data class MostProfitableTeamsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType")
    private val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
) : WidgetsConfiguration<MostProfitableTeamsConfiguration.SportConfiguration>(), java.io.Serializable {

    // Unknown or missing values fall back to the confirmation dialog
    @kotlinx.serialization.Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType = run {
        // An unknown or absent key matches no entry, so the result is CONFIRMATION_DIALOG. A null
        // raw value is compared as an empty string, and the match ignores case.
        VisitSponsorNavigationType.entries.firstOrNull { navigationType ->
            navigationType.customKey.equals(rawVisitSponsorNavigationType.orEmpty(), ignoreCase = true)
        } ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG
    }

    @Serializable
    data class SportConfiguration(
        @SerialName("tabs")
        private val rawTabs: List<Tab> = emptyList(),
        val categories: List<Category> = emptyList(),
        val maxTeamsPerPage: Int = 8
    ) : WidgetsSportConfiguration, java.io.Serializable {

        // Tabs with a known api key, keeping only the first tab for each id
        @kotlinx.serialization.Transient
        val tabs: List<Tab> = rawTabs
            .filter { it.apiKey != Tab.ApiKey.UNKNOWN }
            .distinctBy { it.id }

        @Serializable
        data class Tab(
            val title: String,
            val accessibilityLabel: String?,
            @SerialName("apiKey")
            private val rawApiKey: String
        ) : java.io.Serializable {

            /**
             * The match ignores case, so "MoneyLine" maps to MONEY_LINE; any unmatched string
             * becomes UNKNOWN and the tab is dropped from tabs.
             */
            @kotlinx.serialization.Transient
            val apiKey: ApiKey = ApiKey.entries.firstOrNull { apiKey ->
                apiKey.customKey.equals(rawApiKey, ignoreCase = true)
            } ?: ApiKey.UNKNOWN

            /**
             * The id comes from the parsed key, so tabs with the same key in any letter case share
             * one id, and only the first is kept.
             */
            val id: String
                get() = apiKey.customKey

            @Serializable
            enum class ApiKey(override val customKey: String) : EnumWithCustomKey<String> {
                MONEY_LINE("moneyLine"),
                SPREAD("spread"),
                OVER_UNDER("over_under"),
                UNKNOWN("UNKNOWN")
            }
        }

        @Serializable
        data class Category(
            val title: String,
            val value: String
        ) : java.io.Serializable
    }

    /**
     * Marked transient, so the type name is not read from or written to the payload; the
     * class-level SerialName gives the same name for polymorphic decoding.
     */
    @kotlinx.serialization.Transient
    override val type: String = "MostProfitableTeams"

    companion object {
        /**
         * Empty maps mean no sport yields a configuration, and the navigation type parses to the
         * confirmation dialog.
         */
        val EMPTY = MostProfitableTeamsConfiguration(
            sports = emptyMap(),
            nextGenSports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
        )
    }
}
