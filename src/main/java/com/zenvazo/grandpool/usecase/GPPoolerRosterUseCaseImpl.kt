package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.DateProvider
import com.zenvazo.grandpool.date.DateProviderImpl
import com.zenvazo.grandpool.extensions.orDefault
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.getCurrentPeriod
import com.zenvazo.grandpool.model.getNearestPeriod
import com.zenvazo.grandpool.model.getNextPeriodDateTime
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.performer.TeamPerformer
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPImageUseCase.ImageType
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.zenvazo.grandpool.usecase.viewdata.GPCategoryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerAggregation
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerAggregation.GPMergedPerformer
import com.zenvazo.grandpool.usecase.viewdata.GPRosterViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

import org.koin.core.annotation.Single

@Single
class GPPoolerRosterUseCaseImpl(
    private val tokenRepository: GPTokenRepository,
    internal val poolerRepository: GPPoolerRepository,
    private val imageUseCase: GPImageUseCase,
    internal val aggregatorUseCase: GPPoolerAggregatorUseCase
) : GPPoolerRosterUseCase {

    private val dateProvider: DateProvider = DateProviderImpl()

    /**
     * Each new token value cancels the collection started for the previous token, so a sign-out or
     * account switch never leaves a stale pooler's roster emitting. Any token that is not
     * GPToken.Value yields a single UserNotAuthenticatedException error state instead of data.
     */
    override fun getMyRosterData(): Flow<DataState<GPRosterViewData, Throwable>> =
        tokenRepository.token.transformLatest { token ->
            val dataFlow = (token as? GPToken.Value)?.let {
                // The pooler is looked up by the token's accountId, not by a pooler id, so this
                // roster always belongs to the signed-in account.
                aggregatorUseCase.aggregateRoster(poolerRepository.fetchPoolerByUserId(it.accountId))
                    .mapValue { poolerAggregation ->
                        toRosterViewData(poolerAggregation)
                    }
            } ?: flowOf(DataState.error(UserNotAuthenticatedException()))
            emitAll(dataFlow)
        }.flowOn(GPDispatchers.Default) as Flow<DataState<GPRosterViewData, Throwable>>

    /**
     * Unlike myRosterData, this needs no token and fetches by pooler id directly, so it can show
     * any pooler's roster.
     */
    override fun getPoolerRosterData(poolerId: Int): Flow<DataState<GPRosterViewData, Throwable>> =
        aggregatorUseCase.aggregateRoster(poolerRepository.fetchPoolerById(poolerId)).mapValue { toRosterViewData(it) }
            .flowOn(GPDispatchers.Default)

    private fun buildRosterEntries(
        aggregation: GPPoolerAggregation,
        pool: Pool
    ): List<GPCategoryViewData> {
        // Performers that are neither PlayerPerformer nor TeamPerformer are dropped rather than
        // failing the whole roster.
        return aggregation.roster.mapIndexedNotNull { index, performer ->
            val uniqueId = "${performer.category.id}-${performer.performer.id}-$index"
            when (val performerCore = performer.performer) {
                is PlayerPerformer -> toPlayerCategoryViewData(
                    performerCore,
                    performer,
                    pool,
                    uniqueId
                )

                is TeamPerformer -> toTeamCategoryViewData(
                    performerCore,
                    performer,
                    pool,
                    uniqueId
                )

                else -> null
            }
        }
    }

    /**
     * COLD maps to ICE and HOT to FIRE; NONE gives no image.
     */
    private fun toImageResource(distinction: GPPerformer.Distinction): GPImageResource? {
        return when (distinction) {
            GPPerformer.Distinction.COLD -> GPImageResource.ICE
            GPPerformer.Distinction.HOT -> GPImageResource.FIRE
            GPPerformer.Distinction.NONE -> null
        }
    }

    /**
     * With no nearest period, lastPeriodNumber falls back to 0. The pool counts as started only
     * while a current period exists.
     */
    internal fun toRosterViewData(poolerAggregation: GPPoolerAggregation) =
        GPRosterViewData(
            buildRosterEntries(poolerAggregation, poolerAggregation.pool),
            nearestPeriodNumber = poolerAggregation.pool.getNearestPeriod(dateProvider)?.number ?: 0,
            isInPeriod = poolerAggregation.pool.getCurrentPeriod(dateProvider) != null,
            nextPeriodDatetime = poolerAggregation.pool.getNextPeriodDateTime(dateProvider)
        )

    /**
     * Null, zero and negative points all show a placeholder: "- -" for an exchanged performer and
     * "-" otherwise. For example, 0 with exchanged shows "- -", and 12 shows "12".
     */
    private fun formatPoints(points: Int?, exchanged: Boolean): String {
        return points?.takeIf { it > 0 }?.toString().orDefault(
            if (exchanged) "- -"
            else "-"
        )
    }

    /**
     * An exchanged performer loses its category number and name, so it is shown without a category
     * label.
     */
    private fun toPlayerCategoryViewData(
        performer: PlayerPerformer,
        mergedPerformer: GPMergedPerformer,
        pool: Pool,
        uniqueId: String
    ) = GPCategoryViewData(
        categoryNumber = if (mergedPerformer.exchanged) null else mergedPerformer.category.number?.toString(),
        categoryName = if (mergedPerformer.exchanged) null else mergedPerformer.category.title?.toString(),
        performer = PerformerViewData(
            performerId = performer.id,
            categoryId = mergedPerformer.category.id,
            id = uniqueId,
            imageUrl = imageUseCase.getPerformerImageUrl(
                pool,
                ImageType.Performer.DRAFT_LISTING,
                performer.id
            ),
            additionalImageUrl = imageUseCase.getTeamImageUrl(
                pool,
                ImageType.Team.TEAM_FULL,
                performer.team.id
            ),
            topLabel = performer.firstName,
            mainLabel = performer.lastName,
            bottomLabel = performer.team.name,
            firstStats = formatPoints(mergedPerformer.changePoints, mergedPerformer.exchanged),
            secondStats = formatPoints(mergedPerformer.periodPoints, mergedPerformer.exchanged),
            totalStats = formatPoints(mergedPerformer.totalPoints, mergedPerformer.exchanged),
            imageDistinction = toImageResource(performer.distinction),
            injured = performer.injured,
            exchanged = mergedPerformer.exchanged,
            distinction = performer.distinction
        )
    )

    /**
     * Teams reuse the player layout: the name goes in firstName and the city in lastName. There is
     * no team filter image, no team name and no injury flag.
     */
    private fun toTeamCategoryViewData(
        performer: TeamPerformer,
        mergedPerformer: GPMergedPerformer,
        pool: Pool,
        uniqueId: String
    ) = GPCategoryViewData(
        categoryNumber = if (mergedPerformer.exchanged) null else mergedPerformer.category.number?.toString(),
        categoryName = if (mergedPerformer.exchanged) null else mergedPerformer.category.title?.toString(),
        performer = PerformerViewData(
            performerId = performer.id,
            categoryId = mergedPerformer.category.id,
            id = uniqueId,
            imageUrl = imageUseCase.getTeamImageUrl(
                pool,
                ImageType.Team.TEAM_FULL,
                performer.id
            ),
            additionalImageUrl = null,
            topLabel = performer.name,
            mainLabel = performer.city,
            bottomLabel = null,
            firstStats = formatPoints(mergedPerformer.changePoints, mergedPerformer.exchanged),
            secondStats = formatPoints(mergedPerformer.periodPoints, mergedPerformer.exchanged),
            totalStats = formatPoints(mergedPerformer.totalPoints, mergedPerformer.exchanged),
            imageDistinction = toImageResource(performer.distinction),
            injured = false,
            exchanged = mergedPerformer.exchanged,
            distinction = performer.distinction
        )
    )

    companion object
}
