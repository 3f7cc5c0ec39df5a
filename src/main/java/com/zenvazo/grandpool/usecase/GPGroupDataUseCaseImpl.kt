package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.DateProviderImpl
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPGroupInvitation
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.getNearestPeriod
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.viewdata.ChangingRankViewData
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.flatMapLatestDataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPGroupDataUseCaseImpl(
    private val i18N: I18N,
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val poolerRepository: GPPoolerRepository,
    private val groupsRepository: GPGroupsRepository,
) : GPGroupDataUseCase {
    /**
     * A null pooler, a missing standing and rank 0 all show "-". The text always ends with " / "
     * so the total can follow it, giving "- / " or the ordinal with " / " after it.
     */
    private fun Pooler?.formatRankText(): String {
        val rank = if ((this?.standing?.rank ?: 0) != 0) this?.standing?.rank else null
        return (rank?.let { i18N.t(GPKWordTranslation.ORDINAL_POSITION, it) } ?: "-") + " / "
    }

    private fun Int.fetchGroup(refreshCache: Boolean) = groupsRepository.fetchGroup(this, refreshCache)

    private fun buildGroupViewData(
        pool: Pool,
        pooler: Pooler,
        group: GPGroup,
        groupInvitations: List<GPGroupInvitation>,
    ): GPGroupViewData {
        val isMember = group.poolers.any { it.id == pooler.id }
        val groupStatus =
            if (isMember) {
                GPGroupStatus.Member(isPrivate = !group.isPublic, isAdministrator = group.admin.id == pooler.id)
            } else {
                val isPrivate = !group.isPublic
                // Any invitation for this group counts as pending, whatever its status. Only the
                // group id is compared.
                val isRequestPendingApproval = groupInvitations.any { it.group.id == group.id }
                GPGroupStatus.NotMember(
                    isPrivate = isPrivate,
                    requestSent = isRequestPendingApproval,
                )
            }

        // The initial is the first character after trimming, uppercased. A blank name gives an
        // empty string.
        val picture = group.name.trim().firstOrNull()?.toString()?.uppercase() ?: ""
        val groupName = group.name.trim().uppercase()
        // The server's nbPoolers count wins. The size of the loaded poolers list is used only when
        // it is null.
        val totalPoolers = group.nbPoolers ?: group.poolers.size
        val poolerItem = group.poolers.firstOrNull { it.id == pooler.id }
        val userRanking = poolerItem.formatRankText()
        val totalPoolersStr = totalPoolers.toString()
        // A non-member has no poolerItem, so the rank change falls back to 0.
        val change = poolerItem?.standing?.rankChange ?: 0
        val rankChange = ChangingRankViewData(rankChange = change)
        // When the pool has no nearest period, the period is reported as 0.
        val period = pool.getNearestPeriod(dateProvider = DateProviderImpl())?.number ?: 0
        return GPGroupViewData(
            status = groupStatus,
            thumbnail = picture,
            name = groupName,
            groupParticipantsCount = totalPoolers,
            currentRank = userRanking,
            totalRank = totalPoolersStr,
            changingRank = rankChange,
            currentPeriodNumber = period,
        )
    }

    /**
     * Invitations follow the latest token pooler, so a new pooler replaces the earlier invitations
     * fetch. refreshCache applies to both steps.
     */
    private fun observePoolerGroupInvitations(refreshCache: Boolean) =
        tokenPoolerUseCase.getTokenPooler(refreshCache = refreshCache).flatMapLatestDataState { pooler ->
            groupsRepository.fetchPoolerGroupInvitations(pooler.id, refreshCache = refreshCache)
        }

    override fun getGroupData(
        groupId: Int,
        refreshCache: Boolean,
    ): Flow<DataState<GPGroupViewData, Throwable>> {
        // All four sources share the same refreshCache. The token pooler is requested here and
        // again inside the invitations flow. The view data is built on the Default dispatcher.
        return poolerRepository.fetchPool(refreshCache = refreshCache)
            .combineData(
                tokenPoolerUseCase.getTokenPooler(refreshCache = refreshCache),
                groupId.fetchGroup(refreshCache = refreshCache),
                observePoolerGroupInvitations(refreshCache = refreshCache),
                ::buildGroupViewData,
            )
            .flowOn(GPDispatchers.Default)
    }

    private companion object
}
