package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.DateProviderImpl
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.model.getNearestPeriod
import com.zenvazo.grandpool.model.performer.GPPerformer
import com.zenvazo.grandpool.model.performer.PlayerPerformer
import com.zenvazo.grandpool.model.performer.TeamPerformer
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerAggregation
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPPoolerPerformerUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val imageUseCase: GPImageUseCase,
    private val poolerAggregatorUseCase: GPPoolerAggregatorUseCase
) : GPPoolerPerformerUseCase {

    private fun GPPerformer.Distinction.toImageResource() = when (this) {
        GPPerformer.Distinction.COLD -> GPImageResource.ICE
        GPPerformer.Distinction.HOT -> GPImageResource.FIRE
        GPPerformer.Distinction.NONE -> null
    }

    private fun GPPoolerAggregation.toPerformersViewData(): PerformersViewData {
        // Exchanged performers are dropped before splitting, so they appear in neither the hot nor
        // the cold list.
        val roster = this.roster.filter { it.exchanged.not() }
        return PerformersViewData(
            hotPerformers = buildPerformerList(roster, pool, GPPerformer.Distinction.HOT),
            coldPerformers = buildPerformerList(roster, pool, GPPerformer.Distinction.COLD),
            currentPeriodNumber = pool.getNearestPeriod(DateProviderImpl())?.number ?: 0
        )
    }

    /**
     * Descending puts the highest period points first, as used for hot performers; cold performers
     * are ordered lowest first.
     */
    private fun pointsInPeriod(descending: Boolean): Comparator<GPPoolerAggregation.GPMergedPerformer> {
        // compareBy treats a null periodPoints as smaller than any number, so nulls sort first
        // ascending and last descending.
        val comparator = compareBy<GPPoolerAggregation.GPMergedPerformer> { it.periodPoints }
        return if (descending) comparator.reversed() else comparator
    }

    /**
     * Performers with NONE distinction match neither call and are left out; performers that are
     * neither player nor team are dropped by mapNotNull.
     */
    private fun buildPerformerList(
        mergedPerformers: List<GPPoolerAggregation.GPMergedPerformer>,
        pool: Pool,
        distinction: GPPerformer.Distinction
    ) = mergedPerformers
        .filter { performer -> performer.performer.distinction == distinction }
        .sortedWith(
            pointsInPeriod(distinction == GPPerformer.Distinction.HOT)
        ).mapNotNull { rosterPerformer ->
            rosterPerformer.performer.toPerformerViewData(pool, rosterPerformer)
        }

    /**
     * Zero and negative totals become null so the view shows nothing instead of "0" or a negative
     * number; 12 becomes "12".
     */
    private fun Int.formatPoints(): String? = if (this <= 0) null else "$this"

    private fun GPPerformer.toPerformerViewData(
        pool: Pool,
        mergedPerformer: GPPoolerAggregation.GPMergedPerformer
    ): PerformerViewData? = when (this) {
        is PlayerPerformer -> this.toPlayerViewData(pool, mergedPerformer)
        is TeamPerformer -> this.toTeamViewData(pool, mergedPerformer)
        else -> null
    }

    private fun PlayerPerformer.toPlayerViewData(
        pool: Pool,
        mergedPerformer: GPPoolerAggregation.GPMergedPerformer
    ) = PerformerViewData(
        id = "${this.id}",
        categoryId = mergedPerformer.category.id,
        performerId = this.id,
        imageUrl = imageUseCase.getPerformerImageUrl(pool, GPImageUseCase.ImageType.Performer.DRAFT_LISTING, this.id),
        additionalImageUrl = imageUseCase.getTeamImageUrl(pool, GPImageUseCase.ImageType.Team.TEAM_FULL, this.team.id),
        topLabel = this.firstName,
        mainLabel = this.lastName,
        bottomLabel = this.team.name,
        firstStats = mergedPerformer.changePoints?.formatPoints(),
        secondStats = mergedPerformer.periodPoints?.formatPoints(),
        totalStats = mergedPerformer.totalPoints?.formatPoints(),
        imageDistinction = this.distinction.toImageResource(),
        injured = this.injured
    )

    private fun TeamPerformer.toTeamViewData(
        pool: Pool,
        mergedPerformer: GPPoolerAggregation.GPMergedPerformer
    ) = PerformerViewData(
        id = "${this.id}",
        categoryId = mergedPerformer.category.id,
        performerId = this.id,
        imageUrl = imageUseCase.getTeamImageUrl(pool, GPImageUseCase.ImageType.Team.TEAM_FULL, this.id),
        additionalImageUrl = null,
        topLabel = this.name,
        mainLabel = this.city,
        bottomLabel = null,
        firstStats = mergedPerformer.changePoints?.formatPoints(),
        secondStats = mergedPerformer.periodPoints?.formatPoints(),
        totalStats = mergedPerformer.totalPoints?.formatPoints(),
        imageDistinction = this.distinction.toImageResource(),
        injured = false
    )

    /**
     * The mapping runs on the default dispatcher; DataState wrappers such as pending or error pass
     * through mapValue unchanged.
     */
    override fun getPerformersData(): Flow<DataState<PerformersViewData, Throwable>> = poolerAggregatorUseCase.aggregateRoster(tokenPoolerUseCase.getTokenPooler())
        .mapValue { aggregation -> aggregation.toPerformersViewData() }
        .flowOn(GPDispatchers.Default)
}
