package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.date.GPDateFormatter
import com.zenvazo.grandpool.date.GPLocalizedDateTimeFormat
import com.zenvazo.grandpool.helper.formatter.GPLocaleIdentifier
import com.zenvazo.grandpool.model.GPInjuredPlayer
import com.zenvazo.grandpool.model.Pool
import com.zenvazo.grandpool.repository.GPInjuriesRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.annotation.Single
import org.koin.core.parameter.parametersOf

/**
 * Binds explicitly to the interface so injection resolves it by GPInjuriesUseCase.
 */
@Single(binds = [GPInjuriesUseCase::class])
class GPInjuriesUseCaseImpl(
    private val poolerRepository: GPPoolerRepository,
    private val injuriesRepository: GPInjuriesRepository,
    private val imageUseCase: GPImageUseCase
): GPInjuriesUseCase, KoinComponent {

    /**
     * Formatter resolved from Koin with short date format and a fixed French Canadian locale,
     * whatever the device locale.
     */
    private val dateFormatter: GPDateFormatter = get {
        parametersOf(
            GPLocalizedDateTimeFormat.GPShortDate,
            GPLocaleIdentifier.FR_CA
        )
    }

    /**
     * Keeps the order of injuries; an injury whose performerId has no matching performer in the
     * pool is dropped, so the result may be shorter than the input.
     */
    private fun buildInjuryViewData(pool: Pool, injuries: List<GPInjuredPlayer>): List<GPInjuryViewData> {
        return buildList {
            // Linear search per injury: cost grows with injuries times performers.
            injuries.forEach { injuredPlayer ->
                pool.playerPerformers.firstOrNull { performer ->
                    performer.id == injuredPlayer.performerId
                }?.let { performer ->
                    add(
                        GPInjuryViewData(
                            performerId = performer.id,
                            imageUrl = imageUseCase.getPerformerImageUrl(pool, GPImageUseCase.ImageType.Performer.DRAFT_LISTING, performer.id),
                            additionalImageUrl = imageUseCase.getTeamImageUrl(pool, GPImageUseCase.ImageType.Team.TEAM_FULL, performer.team.id),
                            date = dateFormatter.formatDate(injuredPlayer.date) ?: "",
                            name = "${performer.firstName} ${performer.lastName}",
                            description = injuredPlayer.description,
                            status = injuredPlayer.status
                        )
                    )
                }
            }
        }
    }

    /**
     * Emits again whenever either source emits; the loading or error state of either source is
     * carried through combineData rather than building a list.
     */
    override fun getInjuredPlayersData(): Flow<DataState<List<GPInjuryViewData>, Throwable>> {
        return combineData(
            poolerRepository.fetchPool(),
            injuriesRepository.fetchInjuredPlayers()
        ) { pool, injuries ->
            buildInjuryViewData(pool, injuries)
        }.flowOn(GPDispatchers.Default)
    }
}
