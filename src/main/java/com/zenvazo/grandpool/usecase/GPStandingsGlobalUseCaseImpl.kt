package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.toSearchPoolerViewData
import com.zenvazo.grandpool.repository.GPStandingsRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.usecase.viewdata.toPoolerItemViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

/**
 * Each call fetches one page of at most LIMIT poolers starting at the given offset.
 */
@Single
internal class GPStandingsGlobalUseCaseImpl(
    private val i18n: I18N,
    private val standingsRepository: GPStandingsRepository
) : GPStandingsGlobalUseCase {

    companion object {
        const val LIMIT = 100
    }

    /**
     * Paging totals come from the repository's response rather than the requested values, so a
     * short last page reports its real count and offset.
     */
    override fun getGlobalStandings(offset: Int): Flow<DataState<GPPaginatedViewData<GPPoolerItemViewData>, Throwable>> {
        return standingsRepository.getGlobalStandings(offset = offset, limit = LIMIT)
            .mapValue { paginatedStandings ->

                val pooler = paginatedStandings.data.map { pooler -> pooler.toSearchPoolerViewData().toPoolerItemViewData(i18n) }.toMutableList()

                // values and unfilteredList are the same mutable list, so a change made through
                // one shows in the other.
                GPPaginatedViewData(
                    results = pooler,
                    totalItems = paginatedStandings.totalItems,
                    count = paginatedStandings.count,
                    limit = paginatedStandings.limit,
                    offset = paginatedStandings.offset,
                    filteredResults = pooler
                )

            }
            .flowOn(GPDispatchers.Default)
    }
}
