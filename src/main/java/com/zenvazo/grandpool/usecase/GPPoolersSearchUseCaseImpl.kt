package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.getFullName
import com.zenvazo.grandpool.model.getInitials
import com.zenvazo.grandpool.model.search.GPSearchPooler
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.koin.core.annotation.Single

@Single
class GPPoolersSearchUseCaseImpl(
    private val i18N: I18N,
    private val poolerRepository: GPPoolerRepository
) : GPPoolersSearchUseCase {

    /**
     * Only the current text length matters; previousSearchText is ignored. For example, "ab" is
     * too short and "abc" is long enough.
     */
    override fun isMinimumSearchLength(searchText: String, previousSearchText: String?): Boolean =
        searchText.length >= 3

    override fun searchResults(
        previousSearchText: String?,
        searchText: String,
        offset: Int
    ): Flow<DataState<GPPaginatedViewData<GPSearchPoolerViewData>, Throwable>> {
        // A query that is too short never reaches the repository. It emits one empty page that
        // still carries the column headers, so the list header stays visible.
        return when (isMinimumSearchLength(searchText, previousSearchText)) {
            true -> searchPoolers(searchText, offset)
            false -> flow { emit(DataState.data(GPPaginatedViewData(columns = columnHeaders()))) }
        }
    }

    private fun searchPoolers(searchText: String, pageOffset: Int) =
        poolerRepository.searchPoolers(searchText, pageOffset, 100).mapValue {
            val results = toSearchPoolerViewData(it.data)
            // Both poolData and allData hold the same page. Paging values come from the repository
            // response, not from the request.
            GPPaginatedViewData<GPSearchPoolerViewData>(
                results = results,
                filteredResults = results,
                totalItems = it.totalItems,
                count = it.count,
                offset = it.offset,
                limit = it.limit,
                columns = columnHeaders()
            )
        }

    private fun toSearchPoolerViewData(results: List<GPSearchPooler>): List<GPSearchPoolerViewData> =
        results.map {
            GPSearchPoolerViewData(
                id = it.id,
                initials = it.getInitials(),
                name = it.getFullName(),
                standing = it.standing
            )
        }

    private fun columnHeaders() =
        listOf(
            GPListHeaderPropertyWidthType.Fill to i18N.get(GPKWordTranslation.SEARCH_POOLERS_NAME_COLUMN),
            GPListHeaderPropertyWidthType.Fixed(COLUMN_WIDTH) to ""
        )

    companion object {
        const val COLUMN_WIDTH = 72
    }
}
