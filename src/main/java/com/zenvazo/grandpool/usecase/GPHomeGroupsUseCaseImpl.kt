package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.GPGroupInvitationOrigin
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPUserGroupsViewData
import com.zenvazo.grandpool.usecase.viewdata.mapGroupToViewData
import com.zenvazo.grandpool.usecase.viewdata.mapInvitationToViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.getFirstError
import com.dralanor.trikot.datasources.extensions.isAnyDataStateError
import com.dralanor.trikot.datasources.extensions.isAnyDataStatePending
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.flatMapLatestDataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPHomeGroupsUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val groupsRepository: GPGroupsRepository,
) : GPHomeGroupsUseCase {

    /**
     * Only the first five groups this pooler administers are queried, one request per group; the
     * pooler's own invitations are appended after these, so combine always has at least one flow.
     */
    private fun fetchAdminGroupInvitations(poolerId: Int, groups: List<GPGroup>): List<Flow<DataState<List<GPGroupInvitation>, Throwable>>> {
        return groups
            .filter { group -> group.admin.id == poolerId }
            .take(5)
            .map { group -> groupsRepository.fetchGroupInvitations(group.id) }
    }

    /**
     * Sorting on a Boolean puts invitations to other admins' groups first and requests to the
     * pooler's own groups last. A new pooler or group list cancels the previous invitation
     * fetches.
     */
    override fun getUserGroupsData(refreshCache: Boolean): Flow<DataState<GPUserGroupsViewData, Throwable>> = tokenPoolerUseCase
        .getTokenPooler(refreshCache)
        .flatMapLatestDataState { pooler: Pooler ->
            groupsRepository
                .fetchPoolerGroups(pooler.id, refreshCache)
                .flatMapLatestDataState { groups ->
                    (fetchAdminGroupInvitations(pooler.id, groups) + groupsRepository.fetchPoolerGroupInvitations(pooler.id))
                        .toTypedArray()
                        .let { combine(*it) { dataStates ->
                            val invitations = dataStates
                                .mapNotNull { dataState -> dataState.value() }
                                .flatten()
                                .filter { invitation ->
                                    if (invitation.group.admin.id == pooler.id) {
                                        // Invitations to groups this pooler administers are kept
                                        // only when they are join requests from other poolers.
                                        invitation.origin == GPGroupInvitationOrigin.POOLER
                                    } else {
                                        // In groups run by someone else, only invitations sent by
                                        // that group's admin are kept.
                                        invitation.origin == GPGroupInvitationOrigin.ADMIN
                                    }
                                }
                                .sortedBy { invitation -> invitation.group.admin.id == pooler.id }

                            when {
                                // Pending takes precedence over error, so a failing source still
                                // reports pending while any other source loads; partial
                                // invitations are emitted either way.
                                isAnyDataStatePending(*dataStates) -> DataState.pending(invitations)
                                // Only the first error is reported, alongside whatever invitations
                                // did load.
                                isAnyDataStateError(*dataStates) -> DataState.error(getFirstError(*dataStates), invitations)
                                else -> DataState.data(invitations)
                            }
                        } }
                        .mapValue { invitations ->
                            GPUserGroupsViewData(
                                groups = groups.mapGroupToViewData(pooler.id),
                                invites = invitations.mapInvitationToViewData(pooler.id)
                            )
                        }
                }
        }
        .flowOn(GPDispatchers.Default)
}
