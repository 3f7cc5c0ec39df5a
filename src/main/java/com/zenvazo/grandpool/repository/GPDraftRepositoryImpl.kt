package com.zenvazo.grandpool.repository

import com.zenvazo.grandpool.api.GPGrandPoolApi
import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.dralanor.trikot.datasources.DataState
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Koin creates one instance, so every caller shares the same flow and settings key.
 */
@Single
class GPDraftRepositoryImpl(private val grandPoolApi: GPGrandPoolApi, private val settings: FlowSettings, private val json: Json) : GPDraftRepository {

    /**
     * Built once, and each collector maps every stored string through decodeDraft, so a missing or
     * corrupt value emits null.
     */
    private val poolerDraftFlow: Flow<GPPoolerDraft?> = PoolerDraftMappingFlow(settings.getStringOrNullFlow(DRAFT_KEY), this)

    internal fun decodeDraft(string: String?): GPPoolerDraft? {
        // Malformed JSON becomes null instead of an exception, so a bad stored draft reads as no
        // draft.
        return string?.let { try { json.decodeFromString(GPPoolerDraft.serializer(), string) } catch (e: SerializationException) { null } }
    }

    override val poolerDraft: Flow<GPPoolerDraft?> = poolerDraftFlow

    override suspend fun poolerDraftValue(accountId: String): GPPoolerDraft? {
        val draft = decodeDraft(settings.getStringOrNull(DRAFT_KEY))
        // A stored draft from another account is hidden, and null is returned as if none existed.
        return if (draft?.accountId == accountId) draft else null
    }

    override suspend fun setNewPoolerDraft(poolerDraft: GPPoolerDraft) {
        settings.putString(DRAFT_KEY, json.encodeToString(GPPoolerDraft.serializer(), poolerDraft))
    }

    override suspend fun setPerformer(categoryId: Int, id: Int?) {
        // Nothing is stored when no draft decodes, because there is no draft to update.
        decodeDraft(settings.getStringOrNull(DRAFT_KEY))?.let {
            // The map merge replaces any earlier pick for this category; a null id is kept as an
            // explicit empty slot.
            setNewPoolerDraft(it.copy(draft = it.draft + mapOf(categoryId to id)))
        }
    }

    override suspend fun setRoster(poolerDraft: GPPoolerRosterUpdate): DataState<GPPoolerRosterUpdate, Throwable> {
        return try {
            DataState.data<_, Throwable>(grandPoolApi.updateRoster(poolerDraft))
        } catch (e: Throwable) {
            DataState.error<_, Throwable>(e)
        }
    }

    companion object {
        private const val DRAFT_KEY = "DRAFT_KEY"
    }
}
