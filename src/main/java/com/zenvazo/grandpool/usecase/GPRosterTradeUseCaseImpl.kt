package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.extensions.toPercent
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.performer.TeamPerformer
import com.zenvazo.grandpool.model.poolcategory.PoolCategory
import com.zenvazo.grandpool.model.poolcategory.TeamPoolCategory
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.error.GPCategoryNotFoundException
import com.zenvazo.grandpool.usecase.viewdata.GPRosterTradeViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPRosterTradeUseCaseImpl(
    private val poolerRepository: GPPoolerRepository,
    private val imageUseCase: GPImageUseCase,
    private val categorySponsorUseCase: GPCategorySponsorUseCase,
) : GPRosterTradeUseCase {
    private fun GPPerformer.toPerformerViewData(
        pool: Pool,
        performerId: Int,
    ): GPRosterTradeViewData.GPRosterTradePerformerViewData? {
        return when (this) {
            is TeamPerformer -> toTeamViewData(pool = pool, performerId = performerId)
            is PlayerPerformer -> toPlayerViewData(pool = pool, performerId = performerId)
            else -> null
        }
    }

    private fun PlayerPerformer.toPlayerViewData(
        pool: Pool,
        performerId: Int,
    ): GPRosterTradeViewData.GPRosterTradePerformerViewData {
        return GPRosterTradeViewData.GPRosterTradePerformerViewData(
            id = id,
            imageUrl = imageUseCase.getPerformerImageUrl(
                pool = pool,
                type = GPImageUseCase.ImageType.Performer.DRAFT_LISTING,
                performerId = id,
            ),
            additionalImageUrl = imageUseCase.getTeamImageUrl(
                pool = pool,
                type = GPImageUseCase.ImageType.Team.TEAM_FULL,
                teamId = team.id,
            ),
            topLabel = firstName,
            mainLabel = lastName,
            bottomLabel = team.name,
            stats = popularity.toPercent(),
            injured = injured,
            selectable = id != performerId,
        )
    }

    private fun TeamPerformer.toTeamViewData(
        pool: Pool,
        performerId: Int,
    ): GPRosterTradeViewData.GPRosterTradePerformerViewData {
        return GPRosterTradeViewData.GPRosterTradePerformerViewData(
            id = id,
            imageUrl = imageUseCase.getTeamImageUrl(
                pool = pool,
                type = GPImageUseCase.ImageType.Team.TEAM_FULL,
                teamId = id,
            ),
            additionalImageUrl = null,
            topLabel = name,
            mainLabel = city,
            bottomLabel = null,
            stats = popularity.toPercent(),
            injured = false,
            selectable = id != performerId,
        )
    }

    internal fun PoolCategory.toCategoryViewData(
        pool: Pool,
        performerId: Int,
    ): GPRosterTradeViewData {
        return this.run {
            GPRosterTradeViewData(
                title = "$number - $title",
                performers = this.performers.mapNotNull {
                    it.toPerformerViewData(
                        pool = pool,
                        performerId = performerId,
                    )
                },
                isTeam = this is TeamPoolCategory,
                categorySponsorViewData = categorySponsorUseCase.getSponsor(number),
            )
        }
    }

    override fun getCardViewData(
        categoryId: Int,
        performerId: Int,
    ): Flow<DataState<GPRosterTradeViewData, Throwable>> {
        // Each pool emission is mapped again, so the card refreshes whenever the pool changes; a
        // pool without the requested category yields GPCategoryNotFoundException instead of data.
        return poolerRepository.fetchPool()
            .map<_, DataState<GPRosterTradeViewData, Throwable>> { poolDataState ->
                when (poolDataState) {
                    is DataState.Data -> poolDataState.value
                        .categories
                        .firstOrNull { it.id == categoryId }
                        ?.let { category ->
                            DataState.data(
                                category.toCategoryViewData(
                                    pool = poolDataState.value,
                                    performerId = performerId,
                                )
                            )
                        }
                        ?: DataState.error(GPCategoryNotFoundException())

                    is DataState.Pending -> DataState.pending()
                    is DataState.Error -> DataState.error(poolDataState.error)
                }
            }
            .flowOn(GPDispatchers.Default)
    }
}
