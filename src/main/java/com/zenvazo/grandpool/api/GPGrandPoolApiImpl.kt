package com.zenvazo.grandpool.api

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.zenvazo.grandpool.environment.GPEnvironment
import com.zenvazo.grandpool.model.GPExpert
import com.zenvazo.grandpool.model.GPGroupCreation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.GPPoolerRegistration
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.GPUpdatePoolerPreferencesRequest
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.group.GPGroupInvitationResponse
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.model.search.GPSearchPooler
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.zenvazo.grandpool.repository.GPTokenRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

/**
 * Ktor-backed implementation of GPGrandPoolApi. Each fetch has a matching cacheable-id member that
 * builds a URL-shaped string, so a change to a request's path or query should be mirrored in its
 * id or cached entries will be keyed apart from the data they hold.
 */
@Single
class GPGrandPoolApiImpl(
    private val httpClient: HttpClient,
    private val environment: GPEnvironment,
    private val gpTokenRepository: GPTokenRepository,
) : GPGrandPoolApi {
    override suspend fun getPooler(userId: String): Pooler =
        httpClient.get("${environment.apiBaseUrl}/poolerUid") {
            parameter("user_id", userId)
        }.body()

    override suspend fun getPooler(poolerId: Int): Pooler =
        httpClient.get("${environment.apiBaseUrl}/pooler/$poolerId").body()

    // Adds the bearer header only when a token value is available
    private suspend fun HttpMessageBuilder.addBearerToken() {
        // Only the first emission of the token flow is read, so each request uses the token
        // current at that moment and suspends until the flow emits at least once.
        val token = gpTokenRepository.token.first()
        // Any non-Value token state sends the request without an Authorization header rather than
        // failing it.
        if (token is GPToken.Value) {
            bearerAuth(token.token)
        }
    }

    private fun HttpRequestBuilder.setGroupIdParameter(groupId: Int) {
        parameter("group_id", groupId)
    }

    private suspend fun fetchGroupInvitations(
        block: HttpRequestBuilder.() -> Unit,
    ): List<GPGroupInvitation> =
        httpClient.get("${environment.apiBaseUrl}/group-invite") {
            // The caller's parameters go on first, then the bearer header, so the block cannot
            // replace the header set here.
            block()
            addBearerToken()
        }.body()

    private fun HttpRequestBuilder.setPoolerIdParameter(poolerId: Int) {
        parameter("pooler_id", poolerId)
    }

    override suspend fun createGroup(groupCreation: GPGroupCreation): GPGroup =
        httpClient.post("${environment.apiBaseUrl}/group") {
            contentType(ContentType.Application.Json)
            setBody(groupCreation)

            addBearerToken()
        }.body()

    override suspend fun createPooler(poolerRegistration: GPPoolerRegistration): Pooler =
        httpClient.post("${environment.apiBaseUrl}/pooler") {
            contentType(ContentType.Application.Json)
            setBody(poolerRegistration)

            addBearerToken()
        }.body()

    override suspend fun deleteGroup(groupId: Int) {
        httpClient.delete("${environment.apiBaseUrl}/group/$groupId") {
            addBearerToken()
        }
    }

    override suspend fun getConfiguration(): GPConfiguration =
        httpClient.get(environment.configurationUrl).body()

    override suspend fun getExperts(): List<GPExpert> =
        httpClient.get("${environment.apiBaseUrl}/experts").body()

    /**
     * Only the first 100 expert standings are ever requested, in one page sorted by rank and then
     * id.
     */
    override suspend fun getExpertsStandings(): GPSearchResults<Pooler> =
        httpClient.get("${environment.apiBaseUrl}/pooler") {
            parameter("experts", true)
            // Sorting by id after rank keeps the order stable between pooler with the same rank.
            parameter("sort_key", "standing.rank,id")
            parameter("offset", 0)
            parameter("limit", 100)
        }.body()

    /**
     * This id leaves out sort_key, offset and limit, so it only stays unique while those are fixed
     * as above.
     */
    override val expertsStandingsCacheableId: String
        get() = "${environment.apiBaseUrl}/pooler?experts=true"

    override suspend fun getGlobalStandings(
        offset: Int,
        limit: Int,
    ): GPSearchResults<Pooler> =
        httpClient.get("${environment.apiBaseUrl}/pooler") {
            // Uses the same sort as the experts standings so offset and limit page through a
            // stable order.
            parameter("sort_key", "standing.rank,id")
            parameter("offset", offset)
            parameter("limit", limit)
        }.body()

    /**
     * The id leaves out sort_key, so requests that differ only in sort order would share one id.
     */
    override fun getGlobalStandingsCacheableId(
        offset: Int,
        limit: Int,
    ): String = "${environment.apiBaseUrl}/pooler?offset=$offset&limit=$limit"

    override suspend fun getGroup(groupId: Int): GPGroup =
        httpClient.get("${environment.apiBaseUrl}/group/$groupId") {
            addBearerToken()
        }.body()

    override fun getGroupCacheableId(groupId: Int) = "${environment.apiBaseUrl}/group/$groupId"

    override suspend fun getGroupInvitations(groupId: Int): List<GPGroupInvitation> =
        fetchGroupInvitations {
            setGroupIdParameter(groupId)
        }

    override fun getGroupInvitationsCacheableId(groupId: Int): String {
        return "${environment.apiBaseUrl}/group-invite?group_id=$groupId"
    }

    override suspend fun getInjuries(): List<GPInjuredPlayer> =
        httpClient.get("${environment.apiBaseUrl}/injury").body()

    /**
     * The id path differs from the requested path, so the id cannot be used to rebuild the
     * request.
     */
    override val injuriesCacheableId: String
        get() = "${environment.apiBaseUrl}/injuries"

    override suspend fun getPool(expertId: Int?): Pool =
        httpClient.get("${environment.apiBaseUrl}/pool") {
            // A null expertId sends no expert_id parameter at all.
            expertId?.let { parameter("expert_id", it) }
        }.body()

    /**
     * For a null expertId the id ends in "expert_id=null", so it stays distinct from every numeric
     * id.
     */
    override fun getPoolCacheableId(expertId: Int?) =
        "${environment.apiBaseUrl}/pool?expert_id=$expertId"

    /**
     * The id takes the user id as a path segment, while getPooler(userId) sends it as the user_id
     * query parameter.
     */
    override fun getPoolerCacheableId(userId: String) = "${environment.apiBaseUrl}/pooler/$userId"

    override suspend fun getPoolerGroupInvitations(poolerId: Int): List<GPGroupInvitation> =
        fetchGroupInvitations {
            setPoolerIdParameter(poolerId)
        }

    override fun getPoolerGroupInvitationsCacheableId(poolerId: Int) =
        "${environment.apiBaseUrl}/group-invite?pooler_id=$poolerId"

    override suspend fun getPoolerGroups(poolerId: Int): List<GPGroup> =
        httpClient.get("${environment.apiBaseUrl}/pooler/$poolerId/groups").body()

    override fun getPoolerGroupsCacheableId(poolerId: Int): String =
        "${environment.apiBaseUrl}/pooler/$poolerId/groups"

    /**
     * The search text goes into the id unencoded, so text holding "&" or "=" could produce the
     * same id as other inputs.
     */
    override fun getSearchGroupsCacheableId(
        searchText: String,
        offset: Int,
        limit: Int,
    ): String = "${environment.apiBaseUrl}/group?search_term=$searchText&offset=$offset&limit=$limit"

    override fun getSearchPoolersCacheableId(
        searchText: String,
        offset: Int,
        limit: Int,
    ): String = "${environment.apiBaseUrl}/pooler?search_term=$searchText&offset=$offset&limit=$limit"

    override suspend fun removePoolerFromGroup(
        groupId: Int,
        poolerId: Int,
    ) {
        httpClient.delete("${environment.apiBaseUrl}/group/$groupId/poolers/$poolerId") {
            addBearerToken()
        }
    }

    override suspend fun requestToJoinGroup(payload: GPRequestGroupInvitation) {
        httpClient.post("${environment.apiBaseUrl}/group-invite") {
            // The pooler id is sent both as a query parameter and within the JSON body.
            parameter("pooler_id", payload.poolerId)
            contentType(ContentType.Application.Json)
            setBody(payload)

            addBearerToken()
        }
    }

    override suspend fun respondToGroupInvitation(
        invitationId: Int,
        status: GPGroupInvitationStatus,
    ): GPGroupInvitation =
        httpClient.patch(
            "${environment.apiBaseUrl}/group-invite/$invitationId",
        ) {
            contentType(ContentType.Application.Json)
            // Only the new status goes in the body; the invitation is chosen by the path.
            setBody(GPGroupInvitationResponse(status = status))

            addBearerToken()
        }.body()

    override suspend fun searchGroups(
        searchText: String,
        offset: Int,
        limit: Int,
    ): GPSearchResults<GPSearchGroup> =
        httpClient.get("${environment.apiBaseUrl}/group") {
            parameter("search_term", searchText)
            parameter("offset", offset)
            parameter("limit", limit)
        }.body()

    override suspend fun searchPoolers(
        searchText: String,
        offset: Int,
        limit: Int,
    ): GPSearchResults<GPSearchPooler> =
        httpClient.get("${environment.apiBaseUrl}/pooler") {
            parameter("search_term", searchText)
            parameter("offset", offset)
            parameter("limit", limit)
        }.body()

    override suspend fun updatePoolerPreferences(
        poolerId: Int,
        request: GPUpdatePoolerPreferencesRequest,
    ) {
        // This PATCH carries the bearer header like the other pooler writes. The body is read as
        // Unit, so the response is consumed and its content dropped.
        httpClient.patch("${environment.apiBaseUrl}/pooler/$poolerId/preferences") {
            contentType(ContentType.Application.Json)
            setBody(request)

            addBearerToken()
        }.body<Unit>()
    }

    override suspend fun updateRoster(roster: GPPoolerRosterUpdate): GPPoolerRosterUpdate =
        httpClient.put("${environment.apiBaseUrl}/pooler/${roster.poolerId}/roster") {
            contentType(ContentType.Application.Json)
            setBody(roster)

            addBearerToken()
        }.body()
}
