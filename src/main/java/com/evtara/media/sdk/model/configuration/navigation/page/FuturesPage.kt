package com.evtara.media.sdk.model.configuration.navigation.page

import com.evtara.media.sdk.model.configuration.EmptyContent
import com.evtara.media.sdk.model.configuration.KeyedLabel
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsInfo
import com.evtara.media.sdk.model.configuration.icon.Icon
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * fanDuelLinksConfiguration, sponsorDialog, sections and title have no defaults and must be
 * present in the payload.
 */
@Serializable
@SerialName(FuturesPage.TYPE_NAME)
data class FuturesPage(
    val sections: List<Section>,
    val dialogDismissEnabled: Boolean = true,
    val selectionEnabled: Boolean = true,
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,

    // Page implementation start
    override val title: String,
    override val tabType: TabType = TabType.TITLE,
    override val tabColor: String? = null,
    override val icon: Icon? = null,
    override val sectionAdInfo: AdInfo.Section? = null,
    override val adInfo: AdInfo.Ad? = null,
    override val adPlacements: List<AdPlacement> = emptyList(),
    override val analyticsInfo: AnalyticsInfo? = null,
    @Contextual
    override val visibleDate: Instant? = null,
    @Contextual
    override val hiddenDate: Instant? = null,
    override val refreshPolicy: RefreshPolicy? = null,
    override val emptyContent: EmptyContent? = null,
    override val statusVisibility: List<String> = emptyList(),
    // Page implementation end
) : Page() {

    @Serializable
    sealed interface Section {
        val type: String
        val url: String
        val section: KeyedLabel
        val initialFutureType: FutureType?

        @Serializable
        data class FutureType(
            val key: String,
            val label: String,
            val groupingField: GroupingField? = null,
        ) {
            @Serializable
            enum class GroupingField {
                /**
                 * Serial names are lowercase, so the payload must send "conference" or "division"
                 * exactly.
                 */
                @SerialName("conference")
                CONFERENCE,
                @SerialName("division")
                DIVISION,
            }
        }

        @Serializable
        @SerialName(TeamSection.TYPE_NAME)
        data class TeamSection(
            override val url: String,
            override val section: KeyedLabel,
            val futureType: List<FutureType>,
        ) : Section {

            /**
             * Fixed to the serial name so the type always agrees with the discriminator used to
             * decode this section.
             */
            override val type: String
                get() = TYPE_NAME

            /**
             * Null when the futureType list is empty; otherwise the first entry is the one shown
             * first.
             */
            override val initialFutureType: FutureType?
                get() = futureType.firstOrNull()

            companion object {
                const val TYPE_NAME: String = "TeamSection"
            }
        }

        /**
         * Unlike TeamSection, a player section carries exactly one future type, and it is
         * required.
         */
        @Serializable
        @SerialName(PlayerSection.TYPE_NAME)
        data class PlayerSection(
            override val url: String,
            override val section: KeyedLabel,
            override val initialFutureType: FutureType,
        ) : Section {

            override val type: String
                get() = TYPE_NAME

            companion object {
                const val TYPE_NAME: String = "PlayerSection"
            }
        }

        companion object {
            /**
             * Resolves concrete Section classes at runtime, which requires serializerModule to be
             * registered.
             */
            val serializer = PolymorphicSerializer(Section::class)

            /**
             * Built once on first access; callers must register this module in their format or
             * polymorphic Section decoding has no subclasses to choose from.
             */
            @OptIn(ExperimentalSerializationApi::class)
            val serializerModule by lazy { buildSerializerModule() }

            // Unknown section types fall back to the team section serializer
            @OptIn(ExperimentalSerializationApi::class)
            private fun buildSerializerModule() = SerializersModule {
                polymorphic(Section::class) {
                    subclass(TeamSection::class, TeamSection.serializer())
                    subclass(PlayerSection::class, PlayerSection.serializer())
                    // Any section whose discriminator matches neither registered name is decoded
                    // as a TeamSection, so its fields must fit TeamSection or decoding fails.
                    polymorphicDefaultDeserializer(Section::class) {
                        TeamSection.serializer()
                    }
                }
            }
        }
    }

    /**
     * Excluded from serialization because the class-level SerialName already supplies the
     * discriminator "Futures".
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Futures"
    }
}
