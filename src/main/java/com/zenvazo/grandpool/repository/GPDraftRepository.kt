package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface GPDraftRepository {
    val poolerDraft: Flow<GPPoolerDraft?>

    /**
     * A null id clears the performer for that category.
     */
    suspend fun setPerformer(
        categoryId: Int,
        id: Int?,
    )

    suspend fun setRoster(poolerDraft: GPPoolerRosterUpdate): DataState<GPPoolerRosterUpdate, Throwable>

    suspend fun setNewPoolerDraft(poolerDraft: GPPoolerDraft)

    suspend fun poolerDraftValue(accountId: String): GPPoolerDraft?
}
