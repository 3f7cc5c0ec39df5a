package com.evtara.media.sdk.http.nextgenstats

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.extensions.toNullableString
import com.evtara.media.sdk.http.resolveTemplateUrl
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.nextgen.NextGenScoreboardSchedule
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Every request URL carries this instance's brand code, and most also carry its locale language,
 * so one instance serves a single brand.
 */
@Single
class NextGenStatsApi(
    @PublishedApi
    internal val environmentRepository: EnvironmentRepository,
    @PublishedApi
    internal val brand: Brand,
    @Named("NEXT_GEN_STATS")
    @PublishedApi
    internal val httpClient: HttpClient,
) {
    /**
     * Resolves the template placeholders of [url], including the wager type
     */
    @Suppress("LongParameterList")
    @PublishedApi
    internal fun buildUrl(
        url: String,
        sportType: Sport?,
        leagueDatacrunchId: String?,
        eventId: String?,
        competitorId: Int?,
        playerId: Int?,
        category: String?,
        wagerType: String?,
        brand: String?,
        locale: String?,
    ) = url
        .resolveTemplateUrl(
            sportType, leagueDatacrunchId, eventId,
            competitorId?.toNullableString(), playerId?.toString(), category,
            brand, locale,
        )
        .safeReplace("{wagerType}", wagerType)

    /**
     * Resolves the template placeholders of [url] for the widget fetches, which pass the brand
     * code and locale language by name and may carry a week or a season
     */
    @Suppress("LongParameterList")
    @PublishedApi
    internal fun buildUrl(
        url: String,
        sportType: Sport?,
        leagueDatacrunchId: String?,
        eventId: String? = null,
        betCategoryId: String? = null,
        betTypeId: String? = null,
        code: String?,
        language: String?,
        week: Int? = null,
        season: Int? = null,
    ) = buildUrl(url, sportType, leagueDatacrunchId, eventId, null, null, betCategoryId, betTypeId, code, language)
        .safeReplace("{week}", week?.toString())
        .safeReplace("{season}", season?.toString())

    /**
     * Fetches live data crunch event
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     * @param eventId event id
     * @param nbPlayersToDisplay number of players to display
     *
     * @return An instance of [SealedGameEventStatus.NextGenGameStatus]
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int?,
    ) = httpClient.request {
        // The optional player count is appended only when nbPlayersToDisplay is non-null; with 5
        // the query ends "&lang=en&nbPlayersToDisplay=5", with null nothing is added.
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "event/${sport.customKey}/$leagueDatacrunchId/$eventId" +
            "?brand=${brand.code}&lang=${brand.locale.language}".appendIfNotEmpty(
                nbPlayersToDisplay?.let {
                    "&nbPlayersToDisplay=$it"
                } ?: ""))
    }.body<SealedGameEventStatus.NextGenGameStatus>()

    /**
     * Fetches league leaders for a provided league and sport
     *
     * @param sportType sport type
     * @param leagueDatacrunchId datacrunch league Id
     *
     * @return An instance of [NextGenLeagueLeadersResponse]
     */
    suspend fun fetchLeagueLeaders(
        sportType: String,
        leagueDatacrunchId: String,
    ) = httpClient.request {
        // The sport is a plain string here rather than Sport.customKey, so callers must pass the
        // key already in URL form.
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "leaders/sports/$sportType/leagues/$leagueDatacrunchId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<NextGenLeagueLeadersResponse>()

    /**
     * Fetches player biographies for the provided league for a specific sport
     *
     * @param sportType sport type
     * @param leagueDatacrunchId datacrunch league Id
     *
     * @return An instance of [List<NextGenLeaguePlayerBiosResponse>]
     */
    suspend fun fetchLeaguePlayerBios(
        sportType: String,
        leagueDatacrunchId: String,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "playersByCompetitor/$sportType/$leagueDatacrunchId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<List<NextGenLeaguePlayerBiosResponse>>()

    /**
     * Fetches player biography for the provided league and player id for a specific sport
     *
     * @param sportType sport type
     * @param leagueDatacrunchId datacrunch league Id
     * @param playerId player id
     *
     * @return An instance of [NextGenPlayerBioResponse]
     */
    suspend fun fetchPlayerBio(
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "player/${sportType.customKey}/$leagueDatacrunchId/$playerId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<NextGenPlayerBioResponse>()

    /**
     * Fetches scheduled events
     *
     * @param url schedule url
     *
     * @return An instance of [NextGenScoreboardSchedule]
     */
    suspend fun fetchSchedule(
        url: String,
    ) = httpClient.request {
        // The schedule URL is passed through the environment mapping as given; no placeholders are
        // filled here.
        url(environmentRepository.getNextGenStatsUrl(absoluteOrRelativeUrl = url))
    }.body<NextGenScoreboardSchedule>()

    /**
     * Fetches league season schedule for a specified league and sport
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     *
     * @return An instance of [List<NextGenScheduleV2Response>]
     */
    suspend fun fetchScheduleLeagueSeason(
        sport: Sport,
        leagueDatacrunchId: String,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "schedule/sports/${sport.customKey}/leagues/$leagueDatacrunchId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<List<NextGenScheduleV2Response>>()

    /**
     * Fetches scoreboard events for the selected leagues
     *
     * @param url scoreboard url
     * @param leagues list of leagues
     * @param nbPlayersToDisplay number of players to display
     * @param date date filter, default is null for no filtering
     * @param weekId week filter, default is null for no filtering
     *
     * @return A map of [List<SealedGameEventStatus.NextGenEvent>]
     */
    suspend fun fetchScoreboard(
        url: String,
        leagues: List<String>,
        nbPlayersToDisplay: Int,
        date: String? = null,
        weekId: Int? = null,
    ) = httpClient.request {
        // Unlike the fixed-path fetches, the scoreboard body is a map, and its URL comes from a
        // caller-supplied template, not from nextGenSportsBaseUrl.
        url(resolveScoreboardUrl(url, leagues, nbPlayersToDisplay, date, weekId))
    }.body<Map<String, List<SealedGameEventStatus.NextGenEvent>>>()

    /**
     * Fetches signings for the selected league and sport
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     *
     * @return An instance of [List<NextGenSigning>]
     */
    suspend fun fetchSignings(
        sport: Sport,
        leagueDatacrunchId: String,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "signings/${sport.customKey}/$leagueDatacrunchId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<List<NextGenSigning>>()

    /**
     * Fetches team details for the selected team in the provided league and sport
     *
     * @param sportType sport type
     * @param leagueDatacrunchId datacrunch league Id
     * @param competitorId team identifier
     *
     * @return An instance of [NextGenTeamDetailsResponse]
     */
    suspend fun fetchTeamDetails(
        sportType: String,
        leagueDatacrunchId: String,
        competitorId: Int,
    ) = httpClient.request {
        // This endpoint sends type=json and brand but no lang parameter, unlike most sibling
        // calls.
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "competitor/seasonStats/$sportType/$leagueDatacrunchId/$competitorId" +
            "?type=json&brand=${brand.code}")
    }.body<NextGenTeamDetailsResponse>()

    /**
     * Fetches tournament for the selected event for a provided sport and league
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     * @param eventId event id
     * @param nbPlayersToDisplay number of players to display
     *
     * @return An instance of [SealedGameEventStatus.NextGenTournament]
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int?,
    ) = httpClient.request {
        // showScorecard=false is always sent. The player count uses the key nbPlayersToShow here,
        // unlike nbPlayersToDisplay in fetchEvent, so the two builders cannot share a parameter
        // name.
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "tournament/leaderboard/sports/${sport.customKey}/" +
            "leagues/$leagueDatacrunchId/$eventId" +
            "?brand=${brand.code}&lang=${brand.locale.language}"
                .appendIfNotEmpty("&showScorecard=false")
                .appendIfNotEmpty(nbPlayersToDisplay?.let { "&nbPlayersToShow=$it" } ?: ""))
    }.body<SealedGameEventStatus.NextGenTournament>()

    /**
     * Fetches tournament status for the selected event for a provided sport and league
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     * @param eventId event id
     *
     * @return An instance of [NextGenTournamentStatus]
     */
    suspend fun fetchTournamentStatus(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "tournament/status/sports/${sport.customKey}/" +
            "leagues/$leagueDatacrunchId/$eventId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<NextGenTournamentStatus>()

    /**
     * Fetches the trades for the selected league and sport
     *
     * @param sport sport type
     * @param leagueDatacrunchId datacrunch league Id
     *
     * @return An instance of [List<NextGenTrade>]
     */
    suspend fun fetchTrades(
        sport: Sport,
        leagueDatacrunchId: String,
    ) = httpClient.request {
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "trades/${sport.customKey}/$leagueDatacrunchId" +
            "?brand=${brand.code}&lang=${brand.locale.language}")
    }.body<List<NextGenTrade>>()

    /**
     * Fetches data from the provided Url
     *
     * @param url url to fetch
     * @param sport sport to resolve in the url if present
     * @param leagueDatacrunchId datacrunch league id to resolve in the url if present
     * @param eventId event id to resolve in the url if present
     * @param competitorId competitor id to resolve in the url if present
     * @param playerId player id to resolve in the url if present
     * @param category to get stats on
     * @param wagerType the type of betting
     *
     * @return An instance of [T]
     */
    @Suppress("LongParameterList")
    suspend inline fun <reified T> fetchUrl(
        url: String,
        sport: Sport? = null,
        leagueDatacrunchId: String? = null,
        eventId: String? = null,
        competitorId: Int? = null,
        playerId: Int? = null,
        category: String? = null,
        wagerType: String? = null,
    ) = httpClient.request {
        // The caller's generic type T decides how the body is decoded, so a mismatch surfaces only
        // at deserialization.
        url(
            buildUrl(
                url,
                sport,
                leagueDatacrunchId,
                eventId,
                competitorId,
                playerId,
                category,
                wagerType,
                brand.code,
                brand.locale.language
            ).let {
                // The template is resolved before the environment rewrite, so getNextGenStatsUrl
                // receives a URL whose placeholders are already filled with this API's brand code
                // and locale language rather than the caller's raw template.
                environmentRepository.getNextGenStatsUrl(it)
            }
        )
    }.body<T>()

    /**
     * Fetches bet status data for the provided bet placements
     *
     * @param betIds ids of the bets to get data about
     *
     * @return An instance of [List<BetSlipInfoResponse>]
     */
    suspend fun getBetSlipInfo(
        betIds: List<BetData>,
    ) = httpClient.request {
        // Bet ids are joined with commas into one path segment, so each BetData is rendered
        // through its toString. An empty list leaves "betslip/" followed directly by "?".
        url(environmentRepository.currentEnvironment.nextGenSportsBaseUrl +
            "betting/betslip/${betIds.joinToString(",")}?" +
            "brand=${brand.code}&type=json")
    }.body<List<BetSlipInfoResponse>>()

    /**
     * Fills scoreboard placeholders after the environment rewrite. Leagues are comma-joined, so
     * ["nhl","nfl"] becomes "nhl,nfl"; an empty list yields an empty string in place of {leagues}.
     * The date filters placeholder gets "date=2024-01-01&weekId=3" when both are given, one pair
     * when only one is given, and an empty string when neither is.
     */
    fun resolveScoreboardUrl(
        url: String,
        leagues: List<String>,
        nbPlayersToDisplay: Int,
        date: String? = null,
        weekId: Int? = null,
    ) = environmentRepository.getNextGenStatsUrl(
        absoluteOrRelativeUrl = url,
    )
        .safeReplace(ScoreboardFilter.LEAGUES_FILTER_TEMPLATE, leagues.joinToString(","))
        .safeReplace(ScoreboardFilter.DATE_FILTERS_TEMPLATE,
            listOfNotNull(
                date?.let { "${ScoreboardFilter.DATE_FILTER}=$it" },
                weekId?.let { "${ScoreboardFilter.WEEK_FILTER}=$it" },
            ).joinToString("&"))
        .safeReplace(ScoreboardFilter.NB_PLAYERS_FILTER_TEMPLATE, "$nbPlayersToDisplay")
        .safeReplace(ScoreboardFilter.BRAND_FILTER_TEMPLATE, brand.code)

    /**
     * Placeholder tokens must match the braces in the scoreboard template exactly; a token absent
     * from the URL is just not replaced.
     */
    private object ScoreboardFilter {
        const val LEAGUES_FILTER_TEMPLATE = "{leagues}"
        const val DATE_FILTERS_TEMPLATE = "{dateFilters}"
        const val DATE_FILTER = "date"
        const val WEEK_FILTER = "weekId"
        const val NB_PLAYERS_FILTER_TEMPLATE = "{nbPlayersToDisplay}"
        const val BRAND_FILTER_TEMPLATE = "{brand}"
    }
}
