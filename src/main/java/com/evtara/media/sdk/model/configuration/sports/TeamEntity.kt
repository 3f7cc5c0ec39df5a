package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.sanitizeForSearch
import com.evtara.media.sdk.extensions.toNullableString
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.domain.analytics.AnalyticsInfoEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class TeamEntity : java.io.Serializable {
    abstract val id: String
    abstract val fullName: String
    abstract val shortName: String
    abstract val abbreviation: String
    abstract val webPageUrl: String?
    abstract val isAccessible: Boolean
    abstract val style: StyleEntity?
    @SerialName(value = "cmsId") abstract val cmsIdentifiers: CmsIdentifiers?
    abstract val adInfo: AdInfo.Section?
    abstract val analyticsInfo: AnalyticsInfoEntity?
    abstract val displayScoreboardLink: Boolean
    abstract val scoreboardLinkText: String?
    abstract val scoreboardLinkLocation: String?
    abstract val isFeatured: Boolean
    abstract val teamUsesLeagueTemplate: Boolean

    /**
     * Empty, never null, when no CMS identifiers or no datacrunch value are present.
     */
    val datacrunchId: String
        get() = cmsIdentifiers?.datacrunch.orEmpty()

    /**
     * Computed once on first access and cached; later changes visible through fullName are not
     * picked up by this value.
     */
    val fullNameForSearch: String by lazy { sanitizeFullNameOf(this) }
    val shortNameForSearch: String by lazy { sanitizeShortNameOf(this) }

    fun matchesCategory(category: String?): Boolean {
        // Lowercases and turns spaces into dashes, so "Hockey Night" is compared as
        // "hockey-night"; a null category becomes whatever orDefault yields.
        val categoryId = getCategoryId(category)
        val dapiCategory = cmsIdentifiers?.dapiCategory
        // Matches if the normalized category equals the id, or, when a non-empty dapi category
        // exists, if either the normalized or the raw category equals it, all ignoring case.
        return categoryId.equals(id, true) ||
                (dapiCategory?.isNotEmpty() == true &&
                        (categoryId.equals(dapiCategory, true) ||
                                category.equals(dapiCategory, true)))
    }

    /**
     * Teams and leagues build their own identifier; NoTeamEntity has none, so callers must handle
     * null.
     */
    open fun toIdentifier(leagueDatacrunchId: String? = null): SportIdentifier? = when (this) {
        is Team -> toIdentifier(leagueDatacrunchId)
        is League -> toIdentifier(leagueDatacrunchId)
        NoTeamEntity -> null
    }

    @Serializable
    enum class EventNavigationType {
        @SerialName("none") NONE,
        @SerialName("event") EVENT,
        @SerialName("season") SEASON
    }

    @Serializable
    data class Team(
        override val id: String = "",
        val competitorIds: List<Int>? = null,
        override val fullName: String = "",
        override val shortName: String = "",
        override val abbreviation: String = "",
        override val webPageUrl: String? = null,
        override val isAccessible: Boolean = false,
        override val style: StyleEntity? = null,
        @SerialName(value = "cmsId")
        override val cmsIdentifiers: CmsIdentifiers? = null,
        override val adInfo: AdInfo.Section? = null,
        override val analyticsInfo: AnalyticsInfoEntity? = null,
        override val displayScoreboardLink: Boolean = false,
        override val scoreboardLinkText: String? = null,
        override val scoreboardLinkLocation: String? = null,
        override val isFeatured: Boolean = false,
        override val teamUsesLeagueTemplate: Boolean = false,
    ) : TeamEntity() {

        /**
         * The first competitor id is treated as the main league one, so list order matters.
         */
        val mainLeagueCompetitorId: Int?
            get() = competitorIds?.firstOrNull()

        override fun toIdentifier(leagueDatacrunchId: String?): TeamIdentifier {
            return TeamIdentifier(id, mainLeagueCompetitorId, leagueDatacrunchId)
        }

        fun buildUrlFromTemplate(
            url: String,
            eventTemplateUrlParams: EventTemplateUrlParams? = null,
            league: League? = null,
            competitorId: Int? = null
        ) = url.replace("{model.id}", id)
            .replace("{model.cmsId.dapi}", cmsIdentifiers?.dapi.orEmpty())
            .replace("{model.league.cmsId.dapi}", league?.cmsIdentifiers?.dapi.orEmpty())
            .replace("{model.cmsId.datacrunch}", cmsIdentifiers?.datacrunch.orEmpty())
            .replace("{model.league.cmsId.datacrunch}", league?.cmsIdentifiers?.datacrunch.orEmpty())
            .replace("{model.sportType}", league?.sportType?.customKey.orEmpty())
            .replace("{model.competitorId}", competitorId.toNullableString() ?: mainLeagueCompetitorId.toString())
            .replace("{eventId}", eventTemplateUrlParams?.eventId.orEmpty())

        /**
         * Keeps this team's logo but takes every template id from the league; a team with no style
         * stays without one, even if the league has templates.
         */
        fun fromLeague(league: League): Team {
            return copy(
                style = style?.let {
                    StyleEntity(
                        logo = it.logo,
                        eventTemplateId = league.style?.eventTemplateId,
                        teamTemplateId = league.style?.teamTemplateId,
                        leagueTemplateId = league.style?.leagueTemplateId,
                        playerTemplateId = league.style?.playerTemplateId
                    )
                }
            )
        }

        /**
         * A null competitor list always gives false, as does a null argument unless the list
         * itself contains null.
         */
        fun hasCompetitorId(competitorId: Int?): Boolean = competitorIds?.contains(competitorId) ?: false
    }

    @Serializable
    data class League(
        override val id: String = "",
        override val fullName: String = "",
        override val shortName: String = "",
        override val abbreviation: String = "",
        override val webPageUrl: String? = null,
        override val isAccessible: Boolean = true,
        override val style: StyleEntity? = null,
        @SerialName(value = "cmsId")
        override val cmsIdentifiers: CmsIdentifiers? = null,
        override val adInfo: AdInfo.Section? = null,
        override val analyticsInfo: AnalyticsInfoEntity? = null,
        override val displayScoreboardLink: Boolean = true,
        override val scoreboardLinkText: String? = null,
        override val scoreboardLinkLocation: String? = null,
        override val isFeatured: Boolean = false,
        override val teamUsesLeagueTemplate: Boolean = false,
        @SerialName(value = "teams")
        val teamIds: List<String>? = emptyList(),
        @Transient
        var teams: List<Team>? = null,
        val gameScoreWebUrl: String? = null,
        val playerWebUrl: String? = null,
        val eventTemplateId: String? = null,
        val eventNavigationType: EventNavigationType = EventNavigationType.EVENT,
        @SerialName(value = "sportType")
        private val rawSportType: String = "",
        val gameDetailsUrl: String? = null,
        val isSecondaryLeague: Boolean = false,
        val displayOnScoreboard: Boolean = false,
        val featuredStats: List<StatLabel> = emptyList(),
        val rules: LeagueRules? = null,
        val rollOverTime: String = "03:00", // specified in leagues as hh:mm
        val isARCompatible: Boolean = false,
        val scoreboardSubtitleText: String? = null,
        val scoreboardDateRange: ScoreboardDateRange = ScoreboardDateRange.DAY,
        val multiplexCollectionId: String? = null,
        val useNextGenSportsApi: Boolean = false,
        val useAsNativeWidget: Boolean = false
    ) : TeamEntity() {

        // Matched case-insensitively against each sport's key; an unknown or empty raw value maps
        // to Sport.EMPTY. Being transient, it is recomputed from the raw value rather than
        // serialized.
        @Transient
        val sportType: Sport =
            Sport.values().firstOrNull { rawSportType.equals(it.customKey, true) } ?: Sport.EMPTY

        override fun toIdentifier(leagueDatacrunchId: String?): LeagueIdentifier {
            // The league datacrunch argument is ignored here because a league identifies itself
            // through its own datacrunch id.
            return LeagueIdentifier(id, datacrunchId)
        }

        fun buildUrlFromTemplate(
            url: String,
            eventTemplateUrlParams: EventTemplateUrlParams? = null
        ) = url.replace("{model.id}", id)
            .replace("{model.sportType}", sportType.customKey)
            .replace("{model.cmsId.dapi}", cmsIdentifiers?.dapi.orEmpty())
            .replace("{model.cmsId.datacrunch}", cmsIdentifiers?.datacrunch.orEmpty())
            .replace("{model.cmsId.scoreboardQuery}", cmsIdentifiers?.scoreboardQuery ?: cmsIdentifiers?.datacrunch.orEmpty())
            // the event placeholder is left untouched when no event parameters are given
            .let { result -> eventTemplateUrlParams?.let { result.replace("{eventId}", it.eventId) } ?: result }

        // Checks only the serialized ids, not the transient teams list, which may still be unset
        // after decoding.
        fun hasTeams() = !teamIds.isNullOrEmpty()

        companion object {
            const val IIHF_JUNIOR_DATACRUNCH_ID = "iihf_juniors"
            const val IIHF_MEN_DATACRUNCH_ID = "iihf_men"
            const val IIHF_WOMEN_DATACRUNCH_ID = "iihf_women"
            const val FORM1_DATACRUNCH_ID = "form1"
            const val OLYMPICS_DATACRUNCH_ID = "olympics"
            const val NASCAR_DATACRUNCH_ID = "nascar"
            const val CURLING_DATACRUNCH_ID = "curling"
        }
    }

    /**
     * Serves as the non-null placeholder when no team or league applies; isAccessible and
     * displayScoreboardLink are false here.
     */
    @Serializable
    object NoTeamEntity : TeamEntity() {
        override val id: String = ""

        override val fullName: String = ""

        override val shortName: String = ""

        override val abbreviation: String = ""

        override val webPageUrl: String? = null

        override val isAccessible: Boolean = false

        override val style: StyleEntity? = null

        override val cmsIdentifiers: CmsIdentifiers? = null

        override val adInfo: AdInfo.Section? = null

        override val analyticsInfo: AnalyticsInfoEntity? = null

        override val displayScoreboardLink: Boolean = false

        /**
         * Unlike the nullable defaults on Team and League, these two are empty strings, so null
         * checks do not treat this entity as lacking link data.
         */
        override val scoreboardLinkText: String? = ""

        override val scoreboardLinkLocation: String? = ""

        override val isFeatured: Boolean = false

        override val teamUsesLeagueTemplate: Boolean = false
    }

    companion object {
        fun getCategoryId(category: String?) = category?.lowercase()?.replace(" ", "-").orDefault()
    }

    private fun sanitizeFullNameOf(entity: TeamEntity): String = entity.fullName.sanitizeForSearch()

    private fun sanitizeShortNameOf(entity: TeamEntity): String = entity.shortName.sanitizeForSearch()
}
