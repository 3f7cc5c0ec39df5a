package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("BettingRecord")
data class BettingRecordConfiguration internal constructor(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType") private val rawVisitSponsorNavigationType: String? = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
): WidgetsConfiguration<BettingRecordConfiguration.SportConfiguration>(), java.io.Serializable {
    /**
     * Resolved once at construction from the raw key, matched case-insensitively. A null or
     * unrecognised key falls back to CONFIRMATION_DIALOG, so a bad value never fails
     * deserialization.
     */
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType = VisitSponsorNavigationType.values()
        .firstOrNull { it.customKey.equals(rawVisitSponsorNavigationType ?: "", ignoreCase = true) } ?: VisitSponsorNavigationType.CONFIRMATION_DIALOG

    @Serializable
    data class SportConfiguration(
        @SerialName("tabs") private val rawTabs: List<Tab> = emptyList()
    ) : WidgetsSportConfiguration, java.io.Serializable {
        @Serializable
        data class Tab(
            val title: String,
            val accessibilityLabel: String?,
            @SerialName("apiKey") private val rawApiKey: String
        ) : java.io.Serializable {
            /**
             * Derived from the resolved enum, not the raw string, so tabs differing only in letter
             * case share an id.
             */
            val id get() = apiKey.customKey

            @Transient
            val apiKey: ApiKey = ApiKey.values().firstOrNull {
                it.customKey.equals(rawApiKey, ignoreCase = true)
            } ?: ApiKey.UNKNOWN

            @Serializable
            enum class ApiKey(override val customKey: String) : EnumWithCustomKey<String> {
                MONEY_LINE("moneyLine"),
                SPREAD("spread"),
                OVER_UNDER("overUnder"),
                UNKNOWN("UNKNOWN")
            }
        }

        /**
         * Tabs with an unrecognised apiKey are dropped, and duplicates keep the first occurrence.
         * For example, raw keys spread, SPREAD and foo give one SPREAD tab.
         */
        @Transient
        val tabs: List<Tab> = rawTabs.filter {
            it.apiKey != Tab.ApiKey.UNKNOWN
        }.distinctBy { it.id }
    }

    @Transient
    override val type: String = "BettingRecord"

    companion object {
        /**
         * Every map is empty and the dialog and links use their own EMPTY values.
         */
        val EMPTY: BettingRecordConfiguration = BettingRecordConfiguration(
            sports = emptyMap(),
            nextGenSports = emptyMap(),
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey
        )
    }
}
