package com.zenvazo.grandpool.api

import com.zenvazo.grandpool.configuration.GPConfiguration
import com.zenvazo.grandpool.model.GPExpert
import com.zenvazo.grandpool.model.GPGroupCreation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.GPPoolerRegistration
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.model.GPUpdatePoolerPreferencesRequest
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.model.search.GPSearchPooler
import com.zenvazo.grandpool.model.search.GPSearchResults

/**
 * Each get…CacheableId function takes the same arguments as the fetch declared beside it. Pass
 * identical values to both when pairing them.
 */
interface GPGrandPoolApi {
    suspend fun getConfiguration(): GPConfiguration

    fun getPoolerCacheableId(userId: String): String
    /**
     * There are two overloads, one taking a String user id and one taking an Int pooler id. Only
     * the String form has a cacheable id counterpart.
     */
    suspend fun getPooler(userId: String): Pooler
    suspend fun getPooler(poolerId: Int): Pooler

    suspend fun createPooler(poolerRegistration: GPPoolerRegistration): Pooler

    fun getGlobalStandingsCacheableId(offset: Int, limit: Int): String
    /**
     * offset and limit page the results and are also inputs to the matching cacheable id.
     */
    suspend fun getGlobalStandings(offset: Int, limit: Int): GPSearchResults<Pooler>

    val expertsStandingsCacheableId: String
    suspend fun getExpertsStandings(): GPSearchResults<Pooler>

    fun getSearchPoolersCacheableId(searchText: String, offset: Int, limit: Int): String
    suspend fun searchPoolers(searchText: String, offset: Int, limit: Int): GPSearchResults<GPSearchPooler>

    fun getSearchGroupsCacheableId(searchText: String, offset: Int, limit: Int): String
    suspend fun searchGroups(searchText: String, offset: Int, limit: Int): GPSearchResults<GPSearchGroup>

    fun getGroupCacheableId(groupId: Int): String
    suspend fun getGroup(groupId: Int): GPGroup

    fun getPoolerGroupsCacheableId(poolerId: Int): String
    suspend fun getPoolerGroups(poolerId: Int): List<GPGroup>

    suspend fun getExperts(): List<GPExpert>

    fun getPoolCacheableId(expertId: Int? = null): String
    /**
     * expertId defaults to null both here and in getPoolCacheableId. Keep the two defaults
     * aligned.
     */
    suspend fun getPool(expertId: Int? = null): Pool

    suspend fun updateRoster(roster: GPPoolerRosterUpdate): GPPoolerRosterUpdate

    suspend fun updatePoolerPreferences(
        poolerId: Int,
        request: GPUpdatePoolerPreferencesRequest,
    )

    suspend fun createGroup(groupCreation: GPGroupCreation): GPGroup

    suspend fun deleteGroup(groupId: Int)

    fun getGroupInvitationsCacheableId(groupId: Int): String
    /**
     * Invitations are listed by group here and by pooler below, and each listing has its own
     * cacheable id.
     */
    suspend fun getGroupInvitations(groupId: Int): List<GPGroupInvitation>

    fun getPoolerGroupInvitationsCacheableId(poolerId: Int): String
    suspend fun getPoolerGroupInvitations(poolerId: Int): List<GPGroupInvitation>

    suspend fun requestToJoinGroup(payload: GPRequestGroupInvitation)

    suspend fun respondToGroupInvitation(invitationId: Int, status: GPGroupInvitationStatus): GPGroupInvitation

    suspend fun removePoolerFromGroup(groupId: Int, poolerId: Int)

    val injuriesCacheableId: String
    suspend fun getInjuries(): List<GPInjuredPlayer>
}
