package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.toSearchPoolerViewData
import com.zenvazo.grandpool.repository.GPStandingsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.usecase.viewdata.toPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
internal class GPStandingsExpertsUseCaseImpl(
    val i18N: I18N,
    private val standingsRepository: GPStandingsRepository
) : GPStandingsExpertsUseCase {

    /**
     * Only loaded values are mapped; pending and error states pass through unchanged. Each pooler
     * goes through the search view data first, then becomes a list item text-resolved with i18N.
     */
    override fun getStandingsExpertsData(): Flow<DataState<List<GPPoolerItemViewData>, Throwable>> {
        return standingsRepository.getExpertsStandings()
            .mapValue { it.map { pooler -> pooler.toSearchPoolerViewData().toPoolerItemViewData(i18N) } }
            .flowOn(GPDispatchers.Default)
    }
}
