package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.GPGroupCreation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationStatus
import com.zenvazo.grandpool.model.GPRequestGroupInvitation
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.model.search.GPSearchResults
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow

class GPGroupsRepositoryImpl(
    private val grandPoolApi: GPGrandPoolApi,
    private val groupsDataSource: ExpiringExecutableFlowDataSource<List<GPGroup>>,
    private val groupDataSource: ExpiringExecutableFlowDataSource<GPGroup>,
    private val groupInvitationsDataSource: ExpiringExecutableFlowDataSource<List<GPGroupInvitation>>,
    private val searchGroupsDataSource: ExpiringExecutableFlowDataSource<GPSearchResults<GPSearchGroup>>
) : GPGroupsRepository {
    override fun fetchPoolerGroups(poolerId: Int, refreshCache: Boolean): Flow<DataState<List<GPGroup>, Throwable>> {
        // The cacheable id keys the entry per pooler; refreshCache = true bypasses any cached
        // value, false serves it while it is within the threshold.
        val dataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            grandPoolApi.getPoolerGroupsCacheableId(poolerId),
            defaultFetchThreshold,
            if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
        ) {
            grandPoolApi.getPoolerGroups(poolerId)
        }

        return groupsDataSource.readValue(dataSourceRequest)
    }

    override fun fetchPoolerGroupInvitations(
        poolerId: Int,
        refreshCache: Boolean
    ): Flow<DataState<List<GPGroupInvitation>, Throwable>> {
        val dataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            grandPoolApi.getPoolerGroupInvitationsCacheableId(poolerId),
            defaultFetchThreshold,
            if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
        ) {
            grandPoolApi.getPoolerGroupInvitations(poolerId)
        }

        return groupInvitationsDataSource.readValue(dataSourceRequest)
    }

    override suspend fun createGroup(groupCreation: GPGroupCreation): DataState<GPGroup, Throwable> {
        return try {
            val group = grandPoolApi.createGroup(groupCreation)
            // The new group belongs in the admin's list, so only that pooler's cached groups are
            // dropped; other members' lists are not cleared here.
            deletePoolerGroupsCache(groupCreation.adminId)
            DataState.data<_, Throwable>(group)
        } catch (e: Throwable) {
            DataState.error<_, Throwable>(e)
        }
    }

    override fun fetchGroup(groupId: Int, refreshCache: Boolean): Flow<DataState<GPGroup, Throwable>> {
        val dataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            grandPoolApi.getGroupCacheableId(groupId),
            defaultFetchThreshold,
            if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
        ) {
            grandPoolApi.getGroup(groupId)
        }

        return groupDataSource.readValue(dataSourceRequest)
    }

    override suspend fun deleteGroup(groupId: Int, poolerId: Int): DataState<Unit, Throwable> {
        return try {
            grandPoolApi.deleteGroup(groupId)
            // poolerId comes from the caller and must be the pooler whose list showed the group,
            // since that is the only cache entry cleared; the group's own cache entry is not
            // deleted.
            deletePoolerGroupsCache(poolerId)
            DataState.data(Unit)
        } catch (e: Throwable) {
            DataState.error(e)
        }
    }

    override fun fetchGroupInvitations(
        groupId: Int,
        refreshCache: Boolean
    ): Flow<DataState<List<GPGroupInvitation>, Throwable>> {
        val dataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            grandPoolApi.getGroupInvitationsCacheableId(groupId),
            defaultFetchThreshold,
            if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE
        ) {
            grandPoolApi.getGroupInvitations(groupId)
        }

        // Group invitations go through the same data source as pooler invitations, kept apart only
        // by their cacheable ids.
        return groupInvitationsDataSource.readValue(dataSourceRequest)
    }

    override suspend fun removePoolerFromGroup(groupId: Int, poolerId: Int): DataState<Unit, Throwable> {
        return try {
            grandPoolApi.removePoolerFromGroup(groupId, poolerId)
            clearPoolerMembershipCaches(poolerId, groupId)
            DataState.data(Unit)
        } catch (e: Throwable) {
            DataState.error(e)
        }
    }

    override suspend fun requestToJoinGroup(request: GPRequestGroupInvitation): DataState<Unit, Throwable> {
        return try {
            grandPoolApi.requestToJoinGroup(request)
            clearPoolerMembershipCaches(request.poolerId, request.groupId)
            DataState.data(Unit)
        } catch (e: Throwable) {
            DataState.error(e)
        }
    }

    override suspend fun respondToGroupInvitation(
        isAdmin: Boolean,
        poolerId: Int,
        groupId: Int,
        invitationId: Int,
        status: GPGroupInvitationStatus
    ): DataState<GPGroupInvitation, Throwable> {
        return try {
            // Caches are cleared only after the API call returns; if it throws, the catch turns
            // the failure into an error state and every cache is left untouched.
            val invitation = grandPoolApi.respondToGroupInvitation(invitationId, status)

            // An admin answers from the group's side, so the group's invitation list changes; a
            // pooler answers their own invitation, so their personal invitation list changes. Both
            // lists share one data source and differ only by cacheable id.
            if (isAdmin) {
                deleteGroupInvitationsCache(groupId)
            } else {
                deletePoolerGroupInvitationsCache(poolerId)
            }

            // Only an accepted invitation changes membership, so only then is the group itself
            // stale; a declined answer leaves the group cache intact.
            if (status == GPGroupInvitationStatus.ACCEPTED) {
                deleteGroupCache(groupId)
                deletePoolerGroupsCache(poolerId)
            }

            DataState.data<_, Throwable>(invitation)
        } catch (e: Throwable) {
            DataState.error<_, Throwable>(e)
        }
    }

    override fun searchGroups(
        searchText: String,
        offset: Int,
        limit: Int
    ): Flow<DataState<GPSearchResults<GPSearchGroup>, Throwable>> {
        // Search always uses REFRESH_CACHE, so each call goes to the API even when an entry under
        // the same text, offset and limit is still within the threshold.
        val dataSourceRequest = ExpiringExecutableFlowDataSourceRequest(
            grandPoolApi.getSearchGroupsCacheableId(searchText, offset, limit),
            defaultFetchThreshold,
            FlowDataSourceRequest.Type.REFRESH_CACHE
        ) {
            grandPoolApi.searchGroups(searchText, offset, limit)
        }

        return searchGroupsDataSource.readValue(dataSourceRequest)
    }

    private suspend fun deletePoolerGroupsCache(poolerId: Int) {
        groupsDataSource.delete(grandPoolApi.getPoolerGroupsCacheableId(poolerId))
    }

    private suspend fun deleteGroupCache(groupId: Int) {
        groupDataSource.delete(grandPoolApi.getGroupCacheableId(groupId))
    }

    private suspend fun deleteGroupInvitationsCache(groupId: Int) {
        groupInvitationsDataSource.delete(grandPoolApi.getGroupInvitationsCacheableId(groupId))
    }

    private suspend fun deletePoolerGroupInvitationsCache(poolerId: Int) {
        groupInvitationsDataSource.delete(grandPoolApi.getPoolerGroupInvitationsCacheableId(poolerId))
    }

    /**
     * Joining or leaving touches the pooler's group list, the group, and both invitation lists, so
     * all four keyed entries are dropped and the next read refetches them.
     */
    private suspend fun clearPoolerMembershipCaches(poolerId: Int, groupId: Int) {
        deletePoolerGroupsCache(poolerId)
        deleteGroupCache(groupId)
        deletePoolerGroupInvitationsCache(poolerId)
        deleteGroupInvitationsCache(groupId)
    }

    companion object {
        /**
         * Evaluates to 5000L (300000 / 60). The unit is whatever
         * ExpiringExecutableFlowDataSourceRequest expects for its threshold; every cached read in
         * this class shares this value.
         */
        private const val defaultFetchThreshold = 300000L / 60L
    }
}
