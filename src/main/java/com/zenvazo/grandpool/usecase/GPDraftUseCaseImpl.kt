package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.extensions.toPercent
import com.zenvazo.grandpool.model.GPPoolerDraft
import com.zenvazo.grandpool.model.GPPoolerRosterUpdate
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.performer.TeamPerformer
import com.zenvazo.grandpool.model.poolcategory.PlayerPoolCategory
import com.zenvazo.grandpool.model.poolcategory.PoolCategory
import com.zenvazo.grandpool.model.poolcategory.TeamPoolCategory
import com.zenvazo.grandpool.repository.GPDraftRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.zenvazo.grandpool.usecase.viewdata.GPDraftCardViewData
import com.zenvazo.grandpool.usecase.viewdata.GPDraftPerformerViewData
import com.zenvazo.grandpool.usecase.viewdata.GPDraftSummaryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPExpertPickData
import com.zenvazo.grandpool.usecase.viewdata.GPProgressViewData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single(binds = [GPDraftUseCase::class])
class GPDraftUseCaseImpl(
    private val draftRepository: GPDraftRepository,
    private val poolerRepository: GPPoolerRepository,
    private val tokenRepository: GPTokenRepository,
    private val imageUseCase: GPImageUseCase,
    private val categorySponsorUseCase: GPCategorySponsorUseCase
) : GPDraftUseCase, GPDraftRepository by draftRepository {

    private val draftProgressFlow: Flow<GPProgressViewData?> = draftRepository.poolerDraft.map {
        it?.let {
            // Progress counts categories with a chosen performer; for 3 of 5 categories picked
            // this yields 3 / 5.
            val progress = it.draft.values.filter { it != null }.size.toFloat()
            val total = it.draft.entries.size.toFloat()
            GPProgressViewData(progress, total)
        }
    }

    private val draftProgressionFlow: Flow<String?> = draftProgressFlow.map {
        it?.let {
            // Float values are truncated back to whole counts, giving text such as "3 / 5".
            val progress = it.progress.toInt()
            val total = it.total.toInt()
            "$progress / $total"
        }
    }

    /**
     * A getter, so each access builds a new flow over the repository draft; a missing draft reads
     * as an empty map.
     */
    private val draftMapFlow: Flow<Map<Int, Int?>>
        get() = draftRepository.poolerDraft.map { it?.draft ?: emptyMap() }

    override suspend fun initializeDraft(data: GPDraftNavigationData): DataState<GPPoolerDraft, Throwable> {
        val expertId = (data.draftType as? GPDraftType.Expert)?.id
        // Waits for the first non-pending pool state; the expert id is passed only for expert
        // drafts and is null otherwise.
        val poolState = poolerRepository.fetchPool(expertId = expertId).filter { !it.isPending() }.first()
        val tokenState = tokenRepository.token.first()
        val token = (tokenState as? GPToken.Value)
        val pool = poolState.value()
        return if (pool != null && token != null) {
            val poolerDraft = when (data.draftType) {
                is GPDraftType.Simple -> when (data.draftType.type) {
                    // A stored user-picked draft is kept so manual drafting resumes; otherwise an
                    // empty draft with every category mapped to null starts.
                    GPDraftType.Simple.Type.MANUAL -> draftRepository.poolerDraftValue(token.accountId).keepOrStartEmptyDraft(
                        pool,
                        token.accountId
                    )
                    // Random and popular drafts always overwrite the stored draft and are marked
                    // as not user-picked.
                    GPDraftType.Simple.Type.RANDOM -> pool.randomDraft(token.accountId)
                    GPDraftType.Simple.Type.POPULAR -> pool.popularDraft(token.accountId)
                }
                is GPDraftType.Expert -> draftRepository.poolerDraftValue(token.accountId).keepOrStartManualDraft(
                    pool,
                    token.accountId
                )
            }
            // The built draft replaces the stored one before it is returned, so progress and
            // selection flows pick it up.
            draftRepository.setNewPoolerDraft(poolerDraft)
            DataState.data(poolerDraft)
        } else {
            // A pool error takes priority; when the pool loaded but no token value exists, the
            // result is UserNotAuthenticatedException.
            poolState.error()?.let { DataState.error(it) } ?: DataState.error(UserNotAuthenticatedException())
        }
    }

    private fun Pool.randomDraft(accountId: String) = GPPoolerDraft(accountId, false, randomPerformerMap())

    private fun Pool.popularDraft(accountId: String) = GPPoolerDraft(accountId, false, popularPerformerMap())

    /**
     * A stored draft that is not user-picked, such as a random one, is discarded for a fresh empty
     * manual draft.
     */
    private fun GPPoolerDraft?.keepOrStartManualDraft(pool: Pool, accountId: String) = if (this != null && isUserPick) this else GPPoolerDraft(accountId, true, pool.emptyDraftMap())

    private fun GPPoolerDraft?.keepOrStartEmptyDraft(pool: Pool, accountId: String) = if (this != null && isUserPick) this else GPPoolerDraft(accountId, true, pool.emptyDraftMap())

    /**
     * Every category id is a key, so the map's size is the total used for progress.
     */
    private fun Pool.emptyDraftMap() = categories.associate { it.id to null }

    private fun Pool.randomPerformerMap() = categories.associate { it.id to it.randomPerformerId() }

    private fun Pool.popularPerformerMap() = categories.associate { it.id to it.mostPopularPerformerId() }

    /**
     * An empty performer list, or an unhandled category kind, gives null, leaving that category
     * unpicked.
     */
    private fun PoolCategory.randomPerformerId(): Int? = when (this) {
        is PlayerPoolCategory -> performers.randomOrNull()?.id
        is TeamPoolCategory -> performers.randomOrNull()?.id
        else -> null
    }

    /**
     * Performers without popularity count as 0; ties keep the first performer with the highest
     * value.
     */
    private fun PoolCategory.mostPopularPerformerId(): Int? = when (this) {
        is PlayerPoolCategory -> performers.maxByOrNull { it.popularity ?: 0f }?.id
        is TeamPoolCategory -> performers.maxByOrNull { it.popularity ?: 0f }?.id
        else -> null
    }

    override fun getDraftCards(expertId: Int?): Flow<List<GPDraftCardViewData>> = poolerRepository.fetchPool(
        expertId = expertId,
    ).filterValue().map { pool ->
        pool.categories.map { category ->
            val cards = category.performers.mapNotNull { performer ->
                performer.toDraftPerformerViewData(pool, category.id)
            }
            val isTeamCard = category is TeamPoolCategory
            // Expert picks are looked up only when the pool has an expert; a category with no
            // flagged performer gets null.
            val expertPick = if (pool.expert != null) {
                val cardExpertPerformer = cards.firstOrNull { it.expertPick }
                cardExpertPerformer?.let {
                    // Player picks show first and last name; team picks show only the main label,
                    // which holds the city.
                    val name = if (category is PlayerPoolCategory) {
                        "${it.topLabel} ${it.mainLabel}"
                    } else {
                        it.mainLabel
                    }
                    GPExpertPickData(
                        performer = it,
                        performerName = name,
                        expertData = pool.expert,
                    )
                }
            } else {
                null
            }
            // Sponsor lookup uses the category number, not its id.
            GPDraftCardViewData(
                title = "${category.number} - ${category.title}".uppercase(),
                performers = cards,
                isTeam = isTeamCard,
                expertPick = expertPick,
                sponsor = categorySponsorUseCase.getSponsor(category.number),
            )
        }
    }

    override fun getDraftProgress(): Flow<GPProgressViewData?> = draftProgressFlow

    override fun getDraftProgression(): Flow<String?> = draftProgressionFlow

    override fun getDraftSelectedPerformers(): Flow<List<GPDraftSummaryViewData>> = poolerRepository.fetchPool()
        .filterValue()
        .combine(draftRepository.poolerDraft) { pool, draft ->
            if (draft == null) return@combine emptyList()
            // Categories with no selection, or whose selected id matches no performer in the pool,
            // are left out of the summary.
            pool.categories.mapIndexedNotNull { index, category ->
                val categoryId = category.id
                // The null check keeps a category with no pick from matching a performer.
                val selectedPerformer = category.performers.firstOrNull { performer ->
                    draft.draft[categoryId] != null && draft.draft[categoryId] == performer.id
                }?.toDraftPerformerViewData(pool, category.id)
                selectedPerformer?.let {
                    GPDraftSummaryViewData(
                        categoryNumber = (index + 1).toString(),
                        categoryName = category.title,
                        performer = it,
                    )
                }
            }
        }

    private fun GPPerformer.isInDraft(categoryId: Int): Flow<Boolean> =
        draftMapFlow.map {
            // True only while this performer is the pick for this category, so each card follows
            // draft changes live.
            it[categoryId] == id
        }

    /**
     * Performer kinds other than team or player produce no view data and are dropped from the
     * cards.
     */
    private fun GPPerformer.toDraftPerformerViewData(pool: Pool, poolCategoryId: Int): GPDraftPerformerViewData? {
        return when (this) {
            is TeamPerformer -> teamToViewData(pool, poolCategoryId)
            is PlayerPerformer -> playerToViewData(pool, poolCategoryId)
            else -> null
        }
    }

    private fun PlayerPerformer.playerToViewData(pool: Pool, poolCategoryId: Int): GPDraftPerformerViewData {
        return GPDraftPerformerViewData(
            id = id,
            categoryId = poolCategoryId,
            imageUrl = imageUseCase.getPerformerImageUrl(pool, GPImageUseCase.ImageType.Performer.DRAFT_LISTING, id),
            additionalImageUrl = imageUseCase.getTeamImageUrl(pool, GPImageUseCase.ImageType.Team.TEAM_FULL, team.id),
            topLabel = firstName,
            mainLabel = lastName,
            bottomLabel = team.name,
            stats = popularity.toPercent(),
            injured = injured,
            selected = isInDraft(poolCategoryId),
            expertPick = expertPick,
        )
    }

    /**
     * Teams have no separate team image or team name and are never injured; the name goes on top
     * and the city below.
     */
    private fun TeamPerformer.teamToViewData(pool: Pool, poolCategoryId: Int): GPDraftPerformerViewData {
        return GPDraftPerformerViewData(
            id = id,
            categoryId = poolCategoryId,
            imageUrl = imageUseCase.getTeamImageUrl(pool, GPImageUseCase.ImageType.Team.TEAM_FULL, id),
            additionalImageUrl = null,
            topLabel = name,
            mainLabel = city,
            bottomLabel = null,
            stats = popularity.toPercent(),
            injured = false,
            selected = isInDraft(poolCategoryId),
            expertPick = expertPick
        )
    }

    override suspend fun submitDraft(): DataState<GPPoolerRosterUpdate, Throwable> {
        // A missing or non-value token ends the submit at once with UserNotAuthenticatedException,
        // before the draft map or pooler is read.
        val tokenValue = tokenRepository.token.first() as? GPToken.Value ?: return DataState.error(UserNotAuthenticatedException())
        val draftMap = draftMapFlow.first()
        // Pending states are skipped so the check below sees a settled result; any non-Data state,
        // including a fetch error, is reported as UserNotAuthenticatedException rather than the
        // original error.
        val state = poolerRepository.fetchPoolerByUserId(tokenValue.accountId).filterNot { it.isPending() }.first()
        return if (state is DataState.Data) {
            val poolerId = state.value.id
            val body = GPPoolerRosterUpdate(
                poolerId = poolerId,
                roster = draftMap.mapNotNull { entry ->
                    entry.value?.let {
                        Pooler.PerformerByCategory(
                            categoryId = entry.key,
                            performerId = it
                        )
                    }
                }
            )
            val result = draftRepository.setRoster(body)
            // The pooler cache is cleared only after a successful roster update, so a failed
            // submit leaves the cached pooler untouched.
            if (result is DataState.Data) poolerRepository.clearPoolerCache(tokenValue.accountId)
            result
        } else {
            DataState.error(UserNotAuthenticatedException())
        }
    }
}
