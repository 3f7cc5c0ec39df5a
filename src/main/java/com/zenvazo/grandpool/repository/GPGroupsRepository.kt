package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPGroupCreation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPGroupsRepository {
    /**
     * The Flow methods can skip the cache when refreshCache is true; the suspend methods return
     * one result state.
     */
    fun fetchGroup(groupId: Int, refreshCache: Boolean = false): Flow<DataState<GPGroup, Throwable>>
    suspend fun createGroup(groupCreation: GPGroupCreation): DataState<GPGroup, Throwable>
    suspend fun deleteGroup(groupId: Int, poolerId: Int): DataState<Unit, Throwable>
    fun fetchPoolerGroups(poolerId: Int, refreshCache: Boolean = false): Flow<DataState<List<GPGroup>, Throwable>>
    suspend fun requestToJoinGroup(request: GPRequestGroupInvitation): DataState<Unit, Throwable>
    /**
     * Replies to an invitation to the given group with the chosen status, and returns the
     * resulting invitation.
     */
    suspend fun respondToGroupInvitation(isAdmin: Boolean, poolerId: Int, groupId: Int, invitationId: Int, status: GPGroupInvitationStatus): DataState<GPGroupInvitation, Throwable>
    fun fetchPoolerGroupInvitations(poolerId: Int, refreshCache: Boolean = false): Flow<DataState<List<GPGroupInvitation>, Throwable>>
    fun fetchGroupInvitations(groupId: Int, refreshCache: Boolean = false): Flow<DataState<List<GPGroupInvitation>, Throwable>>
    suspend fun removePoolerFromGroup(groupId: Int, poolerId: Int): DataState<Unit, Throwable>
    /**
     * offset and limit page through the results.
     */
    fun searchGroups(searchText: String, offset: Int, limit: Int): Flow<DataState<GPSearchResults<GPSearchGroup>, Throwable>>
}
