package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.DateProviderImpl
import com.zenvazo.grandpool.model.GPPoolPeriod
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.model.getNearestPeriod
import com.zenvazo.grandpool.model.poolcategory.PoolCategory
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerAggregation
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPPoolerAggregatorUseCaseImpl(private val poolerRepository: GPPoolerRepository) : GPPoolerAggregatorUseCase {
    /**
     * Emits a new aggregation whenever the pooler or the pool emits, with the combined DataState
     * from combineData; the transform runs on the default dispatcher.
     */
    override fun aggregateRoster(poolerFlow: Flow<DataState<Pooler, Throwable>>): Flow<DataState<GPPoolerAggregation, Throwable>> {
        return combineData(
            poolerFlow,
            poolerRepository.fetchPool(),
            transform = ::buildAggregation
        ).flowOn(GPDispatchers.Default)
    }

    /**
     * A new DateProviderImpl is made on every emission, so the nearest period is taken again each
     * time either source changes.
     */
    private fun buildAggregation(pooler: Pooler, pool: Pool): GPPoolerAggregation {
        val dateProvider = DateProviderImpl()

        val period = pool.getNearestPeriod(dateProvider)

        return GPPoolerAggregation(
            roster = aggregatePerformers(pooler, pool, period),
            pool = pool,
        )
    }

    private fun aggregatePerformers(
        pooler: Pooler,
        pool: Pool,
        period: GPPoolPeriod?,
    ): List<GPPoolerAggregation.GPMergedPerformer> {
        // Groups the pooler's points by category and pairs each group with its pool category, or
        // null when the pool lacks that id. Null category numbers sort first in sortedBy, but
        // those groups are dropped later.
        val categoryIdsAndRoster: List<Pair<PoolCategory?, List<Pooler.PerformerByCategoryPoints>>> = pooler
            .pointsMatrix
            .groupBy { it.categoryId }
            .map { (id, roster) -> pool.categories.firstOrNull { id == it.id } to roster }
            .sortedBy { it.first?.number }

        return categoryIdsAndRoster
            .mapNotNull { (category, points) ->
                val poolCategory = pool.categories.firstOrNull { category?.id == it?.id }
                // The initial performer is the pool performer whose id matches the first roster
                // entry for this category; null when the roster has no such entry or the id is not
                // among the category's performers.
                val initialPerformer = poolCategory?.performers?.firstOrNull { performer ->
                    (pooler.roster.find { rosterPerformer -> category?.id == rosterPerformer.categoryId })?.let { it.performerId == performer.id } == true
                }

                // Categories missing from the pool yield null here and are skipped by mapNotNull;
                // points whose performer is not in the category are dropped by filterNotNull.
                category?.let { mergedCategory ->
                    points
                        .reversed()
                        .mapIndexed { index, performerByCategoryPoints ->
                            val performer =
                                mergedCategory.performers?.find { performer -> performer.id == performerByCategoryPoints.performerId }

                            performer?.let { mergedPerformer ->
                                GPPoolerAggregation.GPMergedPerformer(
                                    category = mergedCategory,
                                    performer = mergedPerformer,
                                    totalPoints = performerByCategoryPoints.total,
                                    periodPoints = getPeriodPoints(period, performerByCategoryPoints),
                                    changePoints = performerByCategoryPoints.change,
                                    // Only the most recent entry of the initial performer counts as not exchanged
                                    exchanged = initialPerformer?.let {
                                        // Points are reversed first, so index 0 is the last entry
                                        // of pointsMatrix. With no initial performer, every entry
                                        // counts as exchanged.
                                        it.id != mergedPerformer.id || index != 0
                                    } ?: true
                                )
                            }
                        }.filterNotNull()
                        .let { snapshotMergedPerformer ->
                            (
                                if (initialPerformer != null && (snapshotMergedPerformer.isEmpty() || snapshotMergedPerformer.all { it.exchanged })) {
                                    // When the initial performer has no unexchanged entry, it is
                                    // prepended with null points so the category still shows it as
                                    // current.
                                    listOf(
                                        GPPoolerAggregation.GPMergedPerformer(
                                            category = mergedCategory,
                                            performer = initialPerformer,
                                            changePoints = null,
                                            periodPoints = null,
                                            totalPoints = null,
                                            exchanged = false
                                        )
                                    ) + snapshotMergedPerformer
                                } else null
                                ) ?: snapshotMergedPerformer
                        }
                        .sortedBy { it.exchanged }
                }
            }.flatten()
    }

    /**
     * Returns null when there is no current period or the performer has no entry for it.
     */
    private fun getPeriodPoints(
        period: GPPoolPeriod?,
        performerByCategoryPoints: Pooler.PerformerByCategoryPoints
    ) = performerByCategoryPoints.periods.firstOrNull { period != null && it.id == period.id }?.points
}
