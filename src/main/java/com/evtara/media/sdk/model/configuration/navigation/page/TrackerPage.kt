package com.evtara.media.sdk.model.configuration.navigation.page

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @see Page
 */
abstract class TrackerPage : Page() {

    abstract val leagueDatacrunchId: String?

    abstract val filters: List<Filter>

    abstract val patternToDeepLink: Map<String, String>

    /** Filters to use for players events tracker */
    @Serializable
    sealed interface Filter {
        val options: List<Option>

        @Serializable
        sealed interface Option {
            val identifier: String
            val displayName: String
            val abbreviation: String
            val accessibilityLabel: String

            // Only Signing and Trade filters hold Acquisition options; the other filters decode
            // Base options, so major and Canadian flags are lost there.
            @SerialName("acquisition_option")
            @Serializable
            data class Acquisition(
                val isMajor: Boolean = false,
                val isCanadian: Boolean = false,
                override val identifier: String,
                override val displayName: String,
                override val abbreviation: String = "",
                override val accessibilityLabel: String,
            ) : Option

            @Serializable
            data class Base(
                override val identifier: String,
                override val displayName: String,
                override val abbreviation: String,
                override val accessibilityLabel: String,
            ) : Option
        }

        // Each SerialName is the polymorphic type discriminator; renaming one breaks decoding of
        // existing configuration payloads.
        @SerialName("contract")
        @Serializable
        data class Contract(override val options: List<Option.Base> = emptyList()) : Filter

        @SerialName("position")
        @Serializable
        data class Position(override val options: List<Option.Base> = emptyList()) : Filter

        @SerialName("round")
        @Serializable
        data class Round(override val options: List<Option.Base> = emptyList()) : Filter

        // When the payload omits nextDraft, the default start date is Instant.DISTANT_FUTURE, so
        // any comparison against the current time treats the draft as not yet started.
        @SerialName("season")
        @Serializable
        data class Season(
            val nextDraft: NextDraft = NextDraft(
                startDate = Instant.DISTANT_FUTURE,
                season = 2024
            ),
            override val options: List<Option.Base> = emptyList(),
        ) : Filter {
            @Serializable
            data class NextDraft(
                @Contextual
                val startDate: Instant,
                val season: Int,
            )
        }


        @SerialName("signing")
        @Serializable
        data class Signing(override val options: List<Option.Acquisition> = emptyList()) : Filter

        @SerialName("team")
        @Serializable
        data class Team(override val options: List<Option.Base> = emptyList()) : Filter

        @SerialName("trade")
        @Serializable
        data class Trade(override val options: List<Option.Acquisition> = emptyList()) : Filter
    }

    /** Class that holds information for a player stats custom view */
    @Serializable
    data class StatsConfiguration(
        val name: String,
        val displayName: String,
        val accessibility: String
    )

    /**
     * Returns the first element that is a T, or null when none is; the cast after firstOrNull only
     * narrows the type and cannot fail, so a list holding two Season filters yields the earlier
     * one.
     */
    inline fun <reified T : Filter> List<Filter>.findFirstOf(): T? =
        firstOrNull { it is T } as? T

}
