package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.repository.GPDraftRepository
import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import com.zenvazo.grandpool.usecase.viewdata.GPDraftSummaryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Extends GPDraftRepository, so implementers also expose every repository operation.
 */
interface GPDraftUseCase : GPDraftRepository {
    /**
     * Sets up a draft from the navigation data and returns the pooler draft, or the error that
     * stopped it.
     */
    suspend fun initializeDraft(
        data: GPDraftNavigationData
    ): DataState<GPPoolerDraft, Throwable>

    /**
     * A null expertId yields cards that follow no expert.
     */
    fun getDraftCards(expertId: Int?): Flow<List<GPDraftCardViewData>>
    fun getDraftProgress(): Flow<GPProgressViewData?>
    fun getDraftProgression(): Flow<String?>
    fun getDraftSelectedPerformers(): Flow<List<GPDraftSummaryViewData>>
    /**
     * Sends the current draft selections and returns the resulting roster update.
     */
    suspend fun submitDraft(): DataState<GPPoolerRosterUpdate, Throwable>
}
