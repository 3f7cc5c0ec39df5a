package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.repository.GPDraftRepository
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class GPSubmitTradeUseCaseImpl(
    private val draftRepository: GPDraftRepository,
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
) : GPSubmitTradeUseCase {

    override suspend fun submitTrade(categoryId: Int, performerId: Int): DataState<GPPoolerRosterUpdate, Throwable> {
        // Pending states are skipped so the first settled state decides; any non-data result,
        // including an error, returns UserNotAuthenticatedException.
        val pooler = tokenPoolerUseCase
            .getTokenPooler()
            .filterNot { it.isPending() }
            .first()
            .value() ?: return DataState.error(UserNotAuthenticatedException())

        val roster = pooler.roster.toMutableList().let {
            val index = pooler.roster.indexOfFirst { performerByCategory -> performerByCategory.categoryId == categoryId }
            // A category absent from the roster is left out silently, so the submitted roster then
            // equals the current one.
            if (index >= 0) it[index] = Pooler.PerformerByCategory(categoryId, performerId)
            it
        }
        return draftRepository.setRoster(GPPoolerRosterUpdate(pooler.id, roster)).also {
            // The pooler cache is cleared only after a successful save, so a failed trade keeps
            // the cached roster.
            if (it is DataState.Data) {
                tokenPoolerUseCase.clearPoolerCache()
            }
        }
    }
}
