package com.evtara.media.sdk.model.configuration

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.helper.string.CountryNameSanitizer
import com.evtara.media.sdk.model.configuration.account.AccountConfiguration
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.model.configuration.analytics.AnalyticsConfiguration
import com.evtara.media.sdk.model.configuration.article.ArticleConfiguration
import com.evtara.media.sdk.model.configuration.endpoints.EndpointsConfiguration
import com.evtara.media.sdk.model.configuration.inapppurchase.InAppPurchaseConfiguration
import com.evtara.media.sdk.model.configuration.localnotifications.LocalNotificationsConfiguration
import com.evtara.media.sdk.model.configuration.multiplex.MultiplexConfiguration
import com.evtara.media.sdk.model.configuration.navigation.Navigation
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.netradar.NetRadarConfiguration
import com.evtara.media.sdk.model.configuration.onboarding.OnboardingConfiguration
import com.evtara.media.sdk.model.configuration.optin.OptInConfiguration
import com.evtara.media.sdk.model.configuration.privacyNotice.PrivacyNoticeConfiguration
import com.evtara.media.sdk.model.configuration.search.SearchConfiguration
import com.evtara.media.sdk.model.configuration.sports.CountryEntity
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueSeasonIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.configuration.sports.StatisticsTableColumnsTemplate
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.configuration.sports.TemplateEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsSportConfiguration
import com.evtara.media.sdk.model.configuration.tvschedule.TvScheduleConfiguration
import com.evtara.media.sdk.model.configuration.update.ApplicationUpdatesConfiguration
import com.evtara.media.sdk.model.configuration.videoplayerpage.VideoPlayerPageConfiguration
import com.evtara.media.sdk.model.configuration.welcome.AccountWelcomeConfiguration
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

// Double-checked lookup: the value is computed and stored under the lock only when it is missing.
@Suppress("UNCHECKED_CAST")
private fun <K, V> makeOrComputeMapUsingLock(map: MutableMap<K, V>, lock: ReentrantLock, fn: (K) -> V, key: K): V {
    // The first read is unlocked, so the backing map may be read while another thread writes it.
    var result: V? = map[key]
    if (result != null) {
        return result
    }
    lock.withLock {
        result = map[key]
        // A null result is treated as absent, so functions returning null are recomputed on every
        // call.
        if (result == null) {
            result = fn(key)
            map[key] = result as V
        }
    }
    return result as V
}

/**
 * Results are kept forever; the cache grows with each distinct argument.
 */
fun <X, R> makeCachedFunction(fn: (X) -> R): (X) -> R {
    val map = mutableMapOf<X, R>()
    val lock = ReentrantLock()
    return { k -> makeOrComputeMapUsingLock(map, lock, fn, k) }
}

@Serializable
@OverrideSerializer
@SuppressWarnings(
    "CyclomaticComplexMethod", "CyclomaticComplexity",
    "LongMethod", "LongParameterList", "ReturnCount", "TooManyFunctions"
)
data class Configuration(
    val account: AccountConfiguration? = null,
    val advertisement: AdvertisementConfiguration? = null,
    val analytics: AnalyticsConfiguration? = null,
    @SerialName("accountWelcome") val accountWelcomePage: AccountWelcomeConfiguration? = null,
    val legalUrls: LegalUrlsConfiguration.Value? = null,
    val dynamicUrls: DynamicUrlsConfiguration.Value? = null,
    val sponsoredSplash: SponsoredSplash.Value? = null,
    val inAppPurchase: InAppPurchaseConfiguration? = null,
    @Required val navigation: Navigation.Value = Navigation.Value(),
    val onboarding: OnboardingConfiguration? = null,
    val applicationUpdates: ApplicationUpdatesConfiguration? = null,
    @Required val scoreboard: ScoreboardConfiguration = ScoreboardConfiguration(),
    val tvSchedule: TvScheduleConfiguration? = null,
    @Required val optInConfig: OptInConfiguration = OptInConfiguration(),
    val viafoura: ViafouraConfiguration? = null,
    val alertTopics: List<AlertTopicConfiguration> = emptyList(),
    val durations: DurationsConfiguration.Value = DurationsConfiguration.Value(),
    val chromecast: ChromecastConfiguration? = null,
    val liveStreamsPath: String? = null,
    @SerialName("videoPlayerPage") val videoPlayerPageConfiguration: VideoPlayerPageConfiguration? = null,
    val sports: List<SportsItem>? = listOf(),
    val teams: List<TeamEntity.Team> = emptyList(),
    val leagues: List<TeamEntity.League> = emptyList(),
    val countries: List<CountryEntity> = emptyList(),
    val templates: List<TemplateEntity> = emptyList(),
    val events: List<ShowcasedEvent>? = listOf(),
    val widgets: List<WidgetsConfiguration<WidgetsSportConfiguration>>? = listOf(),
    val statisticsTableColumnsTemplates: List<StatisticsTableColumnsTemplate>? = listOf(),
    val statisticsTableColumns: Map<String, List<StatisticsTableConfiguration.Column>>? = null,
    val smartId: SmartIdConfiguration? = null,
    val betSlip: BettingSlipConfiguration = BettingSlipConfiguration(),
    val inAppRating: InAppRatingConfiguration? = null,
    val multiplex: MultiplexConfiguration = MultiplexConfiguration(),
    val article: ArticleConfiguration = ArticleConfiguration(),
    val privacyNotice: PrivacyNoticeConfiguration = PrivacyNoticeConfiguration(emptyList()),
    val endpoints: EndpointsConfiguration = EndpointsConfiguration(),
    val appSurveys: List<AppSurveyConfiguration>? = null,
    val search: SearchConfiguration = SearchConfiguration(),
    val localNotifications: LocalNotificationsConfiguration = LocalNotificationsConfiguration(),
    val netRadar: NetRadarConfiguration = NetRadarConfiguration()
) : java.io.Serializable {

    // Built once from the constructed teams list and excluded from serialization. A copied or
    // deserialized Configuration gets its own index from its own teams.
    @Transient
    private val teamIndex = TeamIndex(teams)

    @Transient
    private val leagueLookup = LeagueLookup(leagues)

    // Lazy so the sanitizing pass runs only on first use, not on every construction.
    val countriesMapById: Map<String, CountryEntity> by lazy { indexCountriesById() }

    // The input goes through the same sanitizer as the keys, so a lookup by id and one by a name
    // that sanitizes to that id both work.
    fun getCountryByIdOrName(idOrName: String): CountryEntity? =
        countriesMapById[CountryNameSanitizer.sanitize(idOrName)]

    // Caches results per teamId; a miss is stored as NoTeamEntity, so a team with no league is
    // never rescanned. The wrapper casts that sentinel back to null.
    @Transient
    val getMainLeagueForTeamIdCached: (teamId: String) -> TeamEntity = makeCachedFunction {
        findLeagueByTeamId(it)
    }

    @Transient
    val getMainLeagueForTeamSeoIdCached: (teamSeoId: String) -> TeamEntity = makeCachedFunction {
        findLeagueByTeamSeoId(it)
    }

    // The cache key is the whole list, so a different list instance with equal contents still hits
    // the same entry only if list equality holds.
    @Transient
    val getMostRelevantTeamCached: (List<TeamEntity>) -> TeamEntity = makeCachedFunction {
        findMostRelevantTeam(it)
    }

    @Transient
    val getStatisticsTableColumnsByTemplateIdCached: (String) -> List<StatisticsTableConfiguration.Column>? =
        makeCachedFunction {
            statisticsTableColumnsTemplates?.firstOrNull { template -> template.id == it }?.columns
        }

    // An empty or unmatched category is cached as NoTeamEntity rather than null, since the cache
    // returns a non-null TeamEntity.
    @Transient
    val getTeamByCategoryCached: (String?) -> TeamEntity = makeCachedFunction {
        findTeamOrLeagueByCategory(it) ?: TeamEntity.NoTeamEntity
    }

    // Teams take precedence over leagues; an empty category matches nothing.
    private fun findTeamOrLeagueByCategory(s: String?): TeamEntity? =
        if (s.isNullOrEmpty()) null else getTeamByCategory(s) ?: getLeagueByCategory(s)

    val commentsEnabled get() = viafoura?.commentsEnabled ?: false
    val isOptInEnabled get() = optInConfig.enabled

    // Ids are matched case-insensitively; the index keys are expected in lowercase.
    fun containsLeague(id: String): Boolean {
        return leagueLookup.idMap.containsKey(id.lowercase())
    }

    fun containsTeam(id: String): Boolean {
        return teamIndex.idMap.containsKey(id.lowercase())
    }

    // Each identifier type has its own fallback chain. A team with an empty league datacrunch id
    // falls back to its main league, while an event tries datacrunch id first, then abbreviation.
    // Unknown types give null.
    fun getLeague(sportIdentifier: SportIdentifier?): TeamEntity.League? {
        return when (sportIdentifier) {
            is LeagueIdentifier -> getLeagueByDatacrunchId(sportIdentifier.datacrunchId)
            is TeamIdentifier ->
                sportIdentifier.leagueDatacrunchId?.takeIf { it.isNotEmpty() }?.let { getLeagueByDatacrunchId(it) }
                    ?: getMainLeagueForTeamId(sportIdentifier.id)
            is PlayerIdentifier -> sportIdentifier.leagueAbbreviation?.let { getLeagueByAbbreviation(it) }
            is EventIdentifier ->
                sportIdentifier.leagueDatacrunchId?.let { getLeagueByDatacrunchId(it) }
                    ?: sportIdentifier.leagueAbbr?.let { getLeagueByAbbreviation(it) }
            is LeagueSeasonIdentifier -> getLeagueByDatacrunchId(sportIdentifier.leagueDatacrunchId)
            else -> null
        }
    }

    fun getLeagueByAbbreviation(abbreviation: String): TeamEntity.League? {
        return leagueLookup.abbreviationMap[abbreviation.lowercase()]
    }

    // Tries the normalized category id first, then the raw category in lowercase.
    fun getLeagueByCategory(category: String?): TeamEntity.League? {
        return category?.let {
            leagueLookup.multiMap[TeamEntity.getCategoryId(it)] ?: leagueLookup.multiMap[it.lowercase()]
        }
    }

    fun getLeagueByDatacrunchId(datacrunchId: String): TeamEntity.League? {
        return leagueLookup.datacrunchMap[datacrunchId.lowercase()]
    }

    fun getLeagueByFullName(fullName: String): TeamEntity.League? {
        return leagueLookup.fullNameMap[fullName.lowercase()]
    }

    fun getLeagueById(id: String): TeamEntity.League? {
        return leagueLookup.idMap[id.lowercase()]
    }

    // A team that belongs to no league yields null through the cast, not NoTeamEntity.
    fun getMainLeagueForTeamId(id: String?): TeamEntity.League? {
        return id?.let {
            getMainLeagueForTeamIdCached(it) as? TeamEntity.League
        }
    }

    fun getMainLeagueForTeamSeoId(id: String?): TeamEntity.League? {
        return id?.let {
            getMainLeagueForTeamSeoIdCached(it) as? TeamEntity.League
        }
    }

    fun getOptinConfigJson(json: Json): String {
        return json.encodeToString(OptInConfiguration.Companion.serializer(), optInConfig)
    }

    fun getStatisticsTableColumnsByTemplateId(id: String): List<StatisticsTableConfiguration.Column>? {
        return getStatisticsTableColumnsByTemplateIdCached(id)
    }

    // Teams are looked up with the same two-step key order as leagues: category id first, then
    // lowercase text.
    fun getTeamByCategory(category: String?): TeamEntity.Team? {
        return category?.let {
            teamIndex.multiMap[TeamEntity.getCategoryId(it)]
                ?: teamIndex.multiMap[it.lowercase()]
        }
    }

    // Returns whichever team the index kept for this competitor id, which may come from any
    // league.
    @Deprecated("Competitor ids should not be considered unique. The same value may occur in multiple leagues.")
    fun getTeamByCompetitorId(id: Int?): TeamEntity.Team? {
        return id?.let {
            teamIndex.competitorIdMap[it]
        }
    }

    fun getTeamByDatacrunchId(datacrunchId: String): TeamEntity.Team? {
        return teamIndex.datacrunchMap[datacrunchId.lowercase()]
    }

    fun getTeamByFullName(fullName: String): TeamEntity.Team? {
        return teamIndex.fullNameMap[fullName.lowercase()]
    }

    fun getTeamById(id: String): TeamEntity.Team? {
        return teamIndex.idMap[id.lowercase()]
    }

    // Requires both a matching id and that competitorId is listed; a null competitorId matches
    // only if the list contains null.
    fun getTeamByIdAndCompetitorId(id: String, competitorId: Int?): TeamEntity.Team? {
        val team = getTeamById(id)
        return if (team?.competitorIds?.contains(competitorId) == true) {
            team
        } else {
            null
        }
    }

    fun getTeamByLeagueAbbreviationAndCompetitorId(leagueAbbreviation: String?, competitorId: Int?): TeamEntity.Team? {
        return leagueAbbreviation
            ?.let { getLeagueByAbbreviation(it) }
            ?.teams
            ?.firstOrNull { it.competitorIds?.contains(competitorId) == true }
    }

    fun getTeamByLeagueAndCompetitorId(leagueDatacrunchId: String?, competitorId: Int?): TeamEntity.Team? {
        return leagueDatacrunchId
            ?.let { getLeagueByDatacrunchId(it) }
            ?.teams
            ?.firstOrNull { it.competitorIds?.contains(competitorId) == true }
    }

    // Unlike the other lookups, the team datacrunch id is compared exactly, with case kept.
    fun getTeamByLeagueAndDatacrunchId(leagueDatacrunchId: String, datacrunchId: String): TeamEntity.Team? {
        return getLeagueByDatacrunchId(leagueDatacrunchId)
            ?.teams
            ?.firstOrNull { it.datacrunchId == datacrunchId }
    }

    // Leagues are checked before teams when the same datacrunch id exists in both.
    fun getTeamOrLeagueByDatacrunchId(datacrunchId: String): TeamEntity? {
        return getLeagueByDatacrunchId(datacrunchId) ?: getTeamByDatacrunchId(datacrunchId)
    }

    // Leagues are checked before teams when the same id exists in both.
    fun getTeamOrLeagueById(id: String): TeamEntity? {
        return getLeagueById(id) ?: getTeamById(id)
    }

    // Exactly one Team in the list wins outright. Otherwise the first League in the list is used;
    // failing that, with two or more teams, the first configured league whose teamIds holds the
    // first team's id. An empty list or no match gives NoTeamEntity.
    private fun findMostRelevantTeam(teamsList: List<TeamEntity>): TeamEntity =
        teamsList.filterIsInstance<TeamEntity.Team>().let { teams ->
            if (teams.size == 1) {
                teams[0]
            } else {
                teamsList.firstOrNull { it is TeamEntity.League } ?: run {
                    if (teams.size > 1) {
                        leagues.firstOrNull { it.teamIds?.contains(teams[0].id) == true }
                    } else {
                        null
                    }
                }
            }
        } ?: TeamEntity.NoTeamEntity

    // Primary leagues win over secondary ones. For example, if a team is in a secondary league
    // listed first and a primary league listed second, the primary one is returned. Config order
    // decides only among leagues of the same kind.
    private fun findLeagueByTeamId(teamId: String): TeamEntity =
        leagues
            .filter { it.teamIds?.contains(teamId) == true }
            .run { firstOrNull { !it.isSecondaryLeague } ?: firstOrNull() }
            ?: TeamEntity.NoTeamEntity

    // Matches the seo id against each member team's datacrunch CMS identifier, not against the
    // team id itself. Team ids that resolve to no team are skipped.
    private fun findLeagueByTeamSeoId(teamSeoId: String): TeamEntity =
        leagues
            .filter { league ->
                league.teamIds?.any { teamId ->
                    getTeamById(teamId)?.cmsIdentifiers?.datacrunch == teamSeoId
                } == true
            }
            .run { firstOrNull { !it.isSecondaryLeague } ?: firstOrNull() }
            ?: TeamEntity.NoTeamEntity

    // Entries with an empty id are dropped before keying. If two ids sanitize to the same key, the
    // later country replaces the earlier one.
    private fun indexCountriesById(): Map<String, CountryEntity> = countries
        .filter { it.id.isNotEmpty() }
        .associateBy { CountryNameSanitizer.sanitize(it.id) }
}
