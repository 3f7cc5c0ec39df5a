package com.evtara.media.sdk.http.datacrunch

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.removeWhitespaces
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.http.BaseApi
import com.evtara.media.sdk.http.resolveTemplateUrl
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.response.AtBatResponse
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.DraftPickResponse
import com.evtara.media.sdk.model.datacrunch.response.DraftResponse
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.datacrunch.response.FreeAgencyResponse
import com.evtara.media.sdk.model.datacrunch.response.LeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.LeaguePlayerBiosResponse
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerCareerStatsBySeasonResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerGameLogResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerNewsReportResponse
import com.evtara.media.sdk.model.datacrunch.response.PlayerStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.PreviousWinnersResponse
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.TrackInfoResponse
import com.evtara.media.sdk.model.datacrunch.response.TradesResponse
import com.evtara.media.sdk.model.datacrunch.response.WinProbabilityResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.widgets.ScheduleResponse
import com.evtara.media.sdk.model.widgets.ScheduleV2Response
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * A Koin singleton that builds Datacrunch HTTP requests for game, league, player and team data.
 * Each fetch returns a Publisher that has already been started with execute().
 */
@Single
class GameStatusApi(
    override val httpRequestFactory: SportsHttpRequestFactory,
    override val json: Json,
    private val environmentRepository: EnvironmentRepository,
    private val brand: Brand
) : BaseApi {

    /**
     * Delegates to requestScheduleV2. The association value ends up in the URL path.
     */
    fun fetchScheduleV2(sportType: Sport, leagueDatacrunchId: String, association: String): Publisher<List<ScheduleV2Response>> {
        return requestScheduleV2(sportType, leagueDatacrunchId, association)
    }

    fun fetchDraftPicks(sport: Sport, leagueDatacrunchId: String, season: Int): Publisher<DraftPickResponse> {
        // The season is passed as the "{category}" placeholder, so 2023 gives "season=2023".
        // "{lang}" is filled later from the brand locale.
        val url = environmentRepository.getDatacrunchUrl("sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/draftPicks?season={category}&brand={brand}&type=json&lang={lang}")
        return RequestBuilder().apply {
            baseUrl = resolveDatacrunchUrl(url = url, sportType = sport, leagueDatacrunchId = leagueDatacrunchId, category = season.toString())
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = DraftPickResponse.serializer(), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    /**
     * No "{lang}" in this template, so the response is not localised.
     */
    fun fetchDrafts(sport: Sport, leagueDatacrunchId: String): Publisher<List<DraftResponse>> {
        val url = environmentRepository.getDatacrunchUrl("sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/drafts?brand={brand}&type=json")
        return RequestBuilder().apply {
            baseUrl = resolveDatacrunchUrl(url = url, sportType = sport, leagueDatacrunchId = leagueDatacrunchId)
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = ListSerializer(DraftResponse.serializer()), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchAtBat(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<AtBatResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = AtBatResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchBettingInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<BettingInfoResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = BettingInfoResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchBioInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        playerId: Int?
    ): Publisher<Map<String, String?>> {
        // The bio response is read as a flat map of string keys to nullable strings, so a JSON
        // null value becomes a null entry rather than failing to parse.
        val responseParser = MapSerializer(String.serializer(), String.serializer().nullable)
        return requestGameStatusInformation(
            url = url,
            responseParser = responseParser,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId,
            playerId = playerId
        )
    }

    fun fetchComparativeStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<CompetitorStatsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = CompetitorStatsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchDivisionStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<DivisionStandingsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = DivisionStandingsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    /**
     * Unlike the template-based fetches, this path is built from constants and the brand code, not
     * from a caller-supplied template.
     */
    fun fetchEvent(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        nbPlayersToDisplay: Int?
    ): Publisher<SealedGameEventStatus.GameStatusEvent> {
        return RequestBuilder().apply {
            baseUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
            // The brand code always goes into the query. nbPlayersToDisplay is added only when it
            // is non-null, so a null value leaves the parameter out rather than sending "null".
            var pathEvent = "/$PATH_EVENT/$eventId?$TYPE_QUERY&$BRAND_QUERY=${brand.code}"
            nbPlayersToDisplay?.let {
                pathEvent = pathEvent.appendIfNotEmpty("&nbPlayersToDisplay=$nbPlayersToDisplay")
            }
            path = "${buildLeaguePath(sport, leagueDatacrunchId)}$pathEvent"
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(
                deserializer = SealedGameEventStatus.GameStatusEvent.serializer(),
                requestBuilder = it,
                headerProvider = DefaultHttpHeaderProvider(),
                customJson = json
            )
        }.also { it.execute() }
    }

    fun fetchEventLocationPlays(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<EventLocationPlaysResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = EventLocationPlaysResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchEventScoringChances(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<EventScoringChancesResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = EventScoringChancesResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchEventTeamStatsInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<CompetitorStatsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = CompetitorStatsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchEventTimeline(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<EventTimelineResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = EventTimelineResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    /**
     * A null url selects the default video endpoint template in requestEventVideos.
     */
    fun fetchEventVideoHighlights(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<List<EventVideoInfo.Value>> {
        return requestEventVideos(
            url = url,
            sport = sport,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId,
            videoType = EventVideoInfo.VideoType.HIGHLIGHT
        )
    }

    fun fetchEvents(
        sport: Sport,
        leagueDatacrunchId: String,
        eventIds: String,
        maxNumberOfEvents: Int
    ): Publisher<List<SealedGameEventStatus.GameStatusEvent>> {
        return RequestBuilder().apply {
            baseUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
            // Whitespace is removed from eventIds so an input like "1, 2" is sent as "1,2" in the
            // query. maxNumberOfEvents is sent as given, with no bounds check.
            path = "${buildLeaguePath(sport, leagueDatacrunchId)}/$PATH_EVENTS?$PATH_EVENTIDS=${eventIds.removeWhitespaces()}&maximumNbEventsToDisplay=$maxNumberOfEvents&$BRAND_QUERY=${brand.code}&$TYPE_QUERY"
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(
                deserializer = ListSerializer(SealedGameEventStatus.GameStatusEvent.serializer()),
                requestBuilder = it,
                headerProvider = DefaultHttpHeaderProvider(),
                customJson = json
            )
        }.also { it.execute() }
    }

    fun fetchFreeAgency(sport: Sport, leagueDatacrunchId: String): Publisher<FreeAgencyResponse> {
        // The template's "?&" leaves an empty first query parameter.
        val url = environmentRepository.getDatacrunchUrl("sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/freeAgent?&brand={brand}&type=json&lang={lang}")
        return RequestBuilder().apply {
            baseUrl = resolveDatacrunchUrl(url = url, sportType = sport, leagueDatacrunchId = leagueDatacrunchId)
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = FreeAgencyResponse.serializer(), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<ScoringSummaryResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ScoringSummaryResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<LeadersResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = LeadersResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchLeagueInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<List<InjuriesResponse>> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ListSerializer(InjuriesResponse.serializer()),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId
        )
    }

    fun fetchLeagueLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<Map<String, Map<String, List<LeadersStatsResponse>>>> {
        // Shape is an outer key to an inner key to a list of leaders stats.
        val serializer = MapSerializer(
            String.serializer(),
            MapSerializer(String.serializer(), ListSerializer(LeadersStatsResponse.serializer()))
        )
        return requestGameStatusInformation(
            url = url,
            responseParser = serializer,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId
        )
    }

    fun fetchLeaguePlayerBios(sportType: Sport, leagueDatacrunchId: String): Publisher<List<LeaguePlayerBiosResponse>> {
        val rootUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
        // The URL is built in full by concatenation, and no template resolution happens. The base
        // URL, league path and suffix must join cleanly, with the slash coming from the base URL.
        val url = "$rootUrl${buildLeaguePath(sportType, leagueDatacrunchId)}/$PATH_PLAYER_BIOS_BY_COMPETITOR?$TYPE_QUERY&$BRAND_QUERY=${brand.code}"

        return RequestBuilder().apply {
            baseUrl = url
            path = ""
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = ListSerializer(LeaguePlayerBiosResponse.serializer()), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchMatchUpGaming(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<MatchUpGamingResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = MatchUpGamingResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchPlayerActivityReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<PlayerActivityReportResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = PlayerActivityReportResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            playerId = playerId
        )
    }

    fun fetchPlayerBio(
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int
    ): Publisher<PlayerBioResponse> {
        val rootUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
        // playerId is a non-null Int here, so it always forms the last path segment. The response
        // is a single bio, not a list.
        val url = "$rootUrl${buildLeaguePath(sportType, leagueDatacrunchId)}/$PATH_PLAYER_BIOS/$playerId?$TYPE_QUERY&$BRAND_QUERY=${brand.code}"

        return RequestBuilder().apply {
            baseUrl = url
            path = ""
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = PlayerBioResponse.serializer(), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchPlayerCareerStatsBySeason(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<PlayerCareerStatsBySeasonResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = PlayerCareerStatsBySeasonResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            playerId = playerId
        )
    }

    fun fetchPlayerGameLog(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<List<PlayerGameLogResponse>> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ListSerializer(PlayerGameLogResponse.serializer()),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            playerId = playerId
        )
    }

    fun fetchPlayerNewsReport(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<PlayerNewsReportResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = PlayerNewsReportResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            playerId = playerId
        )
    }

    fun fetchPlayerStats(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int?
    ): Publisher<PlayerStatsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = PlayerStatsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            playerId = playerId
        )
    }

    fun fetchPreviousWinners(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<List<PreviousWinnersResponse>> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ListSerializer(PreviousWinnersResponse.serializer()),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchRaceLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<RaceLeadersResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = RaceLeadersResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchRacingStandings(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<RacingStandingsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = RacingStandingsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId
        )
    }

    fun fetchRacingTournament(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<RacingTournamentResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = RacingTournamentResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchSchedule(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<ScheduleResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ScheduleResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchScoreByPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<ScoreByPeriodResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ScoreByPeriodResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchScoringSummary(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<ScoringSummaryResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ScoringSummaryResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchSeasonMatchUps(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<List<SealedGameEventStatus.GameStatusEvent>> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ListSerializer(SealedGameEventStatus.GameStatusEvent.serializer()),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchSeasonStatsPerPeriod(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<SeasonStatsPerPeriodResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = SeasonStatsPerPeriodResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchSoccerCards(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<SoccerCardsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = SoccerCardsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchStartingLineup(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<StartingLineupResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = StartingLineupResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchSubstitutions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<SubstitutionsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = SubstitutionsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchTeamInfo(sport: Sport, leagueDatacrunchId: String, competitorId: Int): Publisher<TeamDetailsResponse> {
        val rootUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
        // This splits the URL into baseUrl plus path, unlike the player-bio calls, which put
        // everything in baseUrl with an empty path.
        val path = "${buildLeaguePath(sport, leagueDatacrunchId)}/$PATH_COMPETITOR_INFOS/$competitorId?$TYPE_QUERY&$BRAND_QUERY=${brand.code}"

        return RequestBuilder().apply {
            baseUrl = rootUrl
            this.path = path
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = TeamDetailsResponse.serializer(), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchTeamInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<InjuriesResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = InjuriesResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchTeamLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<TeamLeadersResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = TeamLeadersResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchTeamMatchUps(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int?
    ): Publisher<ScheduleResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = ScheduleResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchTeamRoster(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<List<Map<String, String?>>> {
        // The roster is read as a list of flat string maps, one per player, with null values
        // allowed.
        val responseParser = ListSerializer(MapSerializer(String.serializer(), String.serializer().nullable))
        return requestGameStatusInformation(
            url = url,
            responseParser = responseParser,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchTournament(
        sport: Sport,
        leagueDatacrunchId: String,
        association: String,
        eventId: String,
        playerIds: String?,
        nbPlayersToDisplay: Int?
    ): Publisher<SealedGameEventStatus.GameStatusEvent> {
        return RequestBuilder().apply {
            baseUrl = environmentRepository.currentEnvironment.dataCrunchBaseUrl
            // Path order is league path, then association, then tournament id. nbPlayersToDisplay
            // and playerIds are each appended only when non-null. playerIds goes in unchanged, so
            // the caller must already format it as a list.
            var pathEvent = "/$association/$PATH_TOURNAMENT/$eventId?$TYPE_QUERY&$BRAND_QUERY=${brand.code}"
            nbPlayersToDisplay?.let {
                pathEvent = pathEvent.appendIfNotEmpty("&nbPlayersToDisplay=$nbPlayersToDisplay")
            }
            playerIds?.let {
                pathEvent = pathEvent.appendIfNotEmpty("&playerIds=$playerIds")
            }
            path = "${buildLeaguePath(sport, leagueDatacrunchId)}$pathEvent"
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(
                deserializer = SealedGameEventStatus.GameStatusEvent.serializer(),
                requestBuilder = it,
                headerProvider = DefaultHttpHeaderProvider(),
                customJson = json
            )
        }.also { it.execute() }
    }

    fun fetchTrackInfo(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<TrackInfoResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = TrackInfoResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    fun fetchTrades(sport: Sport, leagueDatacrunchId: String): Publisher<TradesResponse> {
        val url = environmentRepository.getDatacrunchUrl("sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/trades?brand={brand}&type=json&lang={lang}")
        return RequestBuilder().apply {
            baseUrl = resolveDatacrunchUrl(url = url, sportType = sport, leagueDatacrunchId = leagueDatacrunchId)
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = TradesResponse.serializer(), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    fun fetchTransactions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<TransactionsResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = TransactionsResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    fun fetchWinProbability(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<WinProbabilityResponse> {
        return requestGameStatusInformation(
            url = url,
            responseParser = WinProbabilityResponse.serializer(),
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        )
    }

    /**
     * Gives the "sports/{customKey}/leagues/{leagueId}" prefix with no leading slash. Callers
     * joining it to dataCrunchBaseUrl rely on that base URL ending with "/". The suffixes added
     * after it start with "/".
     */
    private fun buildLeaguePath(sportType: Sport, leagueDatacrunchId: String): String {
        return "$PATH_SPORTS/${sportType.customKey}/$PATH_LEAGUES/$leagueDatacrunchId"
    }

    private fun requestEventVideos(
        url: String?,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        videoType: EventVideoInfo.VideoType
    ): Publisher<List<EventVideoInfo.Value>> {
        // A null url falls back to the environment base URL plus the video template. The template
        // has no leading slash, so the base URL is expected to end with "/". A caller-supplied url
        // relative to the stats server is joined to its base URL, and still goes through
        // placeholder resolution.
        val unresolvedUrl = url?.let { environmentRepository.getDatacrunchUrl(it) }
            .orDefault(environmentRepository.currentEnvironment.dataCrunchBaseUrl +
                "${"sports/{model.sportType}/leagues/{model.cmsId.datacrunch}/event/{eventId}/videos?type=json&brand={brand}&videoType={videoType}"}")
        val requestUrl = resolveDatacrunchUrl(
            url = unresolvedUrl,
            sportType = sport,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId,
            type = videoType
        )
        return RequestBuilder().apply {
            baseUrl = requestUrl
            path = ""
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(
                deserializer = ListSerializer(EventVideoInfo.Value.serializer()),
                requestBuilder = it,
                headerProvider = DefaultHttpHeaderProvider(),
                customJson = json
            )
        }.also { it.execute() }
    }

    /**
     * This is the shared path for endpoints whose template url comes from the caller.
     * environmentRepository.getDatacrunchUrl turns the template into a full URL before the
     * placeholders are filled. Only the ids the endpoint needs are passed; the rest stay null, and
     * the resolver receives them as null.
     */
    private fun <T> requestGameStatusInformation(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String? = null,
        competitorId: Int? = null,
        playerId: Int? = null,
        responseParser: KSerializer<T>
    ): Publisher<T> {
        return RequestBuilder().apply {
            baseUrl = resolveDatacrunchUrl(
                url = environmentRepository.getDatacrunchUrl(url),
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                competitorId = competitorId,
                playerId = playerId
            )
            // The whole request URL, query string included, sits in baseUrl, so path must be
            // empty. Any path text would be added after the query string.
            path = ""
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(
                deserializer = responseParser,
                requestBuilder = it,
                headerProvider = DefaultHttpHeaderProvider(),
                customJson = json
            )
        }.also { it.execute() }
    }

    @Suppress("LongParameterList")
    fun resolveDatacrunchUrl(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String? = null,
        competitorId: Int? = null,
        playerId: Int? = null,
        category: String? = null,
        type: EventVideoInfo.VideoType? = null,
        association: String? = null,
    ): String {
        // Placeholders the shared template resolver does not handle are filled here, after it
        // runs. "{lang}" becomes the brand locale's language, and "{videoType}" becomes the
        // lowercase enum name, so HIGHLIGHT gives "highlight". Int ids are turned into strings
        // first because the resolver takes strings. The brand code is passed by position, as the
        // last argument.
        return url.resolveTemplateUrl(
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId,
            competitorId = competitorId?.toString(),
            playerId = playerId?.toString(),
            category = category,
            brand.code
        ).replace("{lang}", brand.locale.language)
            .safeReplace("{videoType}", type?.name?.lowercase())
            .safeReplace("association", association)
    }

    /**
     * Builds the league tournament scheduleV2 request for one association. It is parsed as a list
     * and executed immediately, like every other request in this class.
     */
    private fun requestScheduleV2(sportType: Sport, leagueDatacrunchId: String, association: String): Publisher<List<ScheduleV2Response>> {
        // The association value reaches the template only through resolveDatacrunchUrl's
        // "association" substitution. That replaces the bare word "association", not a braced
        // placeholder, so the literal "association" segment in this path is the part that gets
        // swapped.
        val url = resolveDatacrunchUrl(
            url = environmentRepository.currentEnvironment.dataCrunchBaseUrl +
                "${PATH_SPORTS}/{model.sportType}/leagues/association/{model.cmsId.datacrunch}/tournament/scheduleV2?brand={brand}&type=json",
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            association = association
        )

        return RequestBuilder().apply {
            baseUrl = url
            path = ""
            headers = mapOf("Accept" to "application/json")
        }.let {
            httpRequestFactory.createHttpRequestPublisher(deserializer = ListSerializer(ScheduleV2Response.serializer()), requestBuilder = it, headerProvider = DefaultHttpHeaderProvider(), customJson = json)
        }.also {
            it.execute()
        }
    }

    /**
     * Path and query fragments shared by the URLs built by hand. TYPE_QUERY already contains
     * "=json", so it is appended without a value.
     */
    private companion object {
        private const val PATH_COMPETITOR_INFOS = "competitorInfos"
        private const val PATH_SPORTS = "sports"
        private const val PATH_LEAGUES = "leagues"
        private const val PATH_EVENT = "event"
        private const val PATH_TOURNAMENT = "tournament"
        private const val PATH_EVENTS = "schedule/events"
        private const val PATH_EVENTIDS = "eventIds"
        private const val BRAND_QUERY = "brand"
        private const val TYPE_QUERY = "type=json"
        private const val PATH_PLAYER_BIOS_BY_COMPETITOR = "playerBiosByCompetitor"
        private const val PATH_PLAYER_BIOS = "playerBios"
    }
}
