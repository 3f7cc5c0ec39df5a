package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.model.search.GPSearchGroup
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.zenvazo.grandpool.usecase.viewdata.GPPaginatedViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchGroupViewData
import com.zenvazo.grandpool.viewmodel.common.GPListHeaderPropertyWidthType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.*
import com.dralanor.trikot.datasources.flow.extensions.*
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.*
import org.koin.core.annotation.Single

@Single
class GPGroupsSearchUseCaseImpl(
    private val i18n: I18N,
    private val configurationUseCase: GPConfigurationUseCase,
    private val tokenRepository: GPTokenRepository,
    internal val poolerRepository: GPPoolerRepository,
    internal val groupsRepository: GPGroupsRepository
) : GPGroupsSearchUseCase {

    override fun isMinimumSearchLength(searchText: String, previousSearchText: String?): Boolean {
        // A new query needs 3 characters, but once the previous query had 3 or more, 2 are enough.
        // For example, deleting back from "abc" to "ab" keeps searching, while typing "ab" from
        // empty shows recommendations.
        return if (searchText.length >= 3 ||
                (((previousSearchText?.length ?: 0) >= 3) && searchText.length >= 2)) {
            true
        } else {
            false
        }
    }

    /**
     * Both branches follow the user's groups, so membership and rank in the rows refresh when
     * those groups change. flatMapLatest drops a search still running for older group data.
     */
    override fun searchResults(
        previousSearchText: String?,
        searchText: String,
        offset: Int
    ) = userGroups().flatMapLatest { userGroups ->
        if (isMinimumSearchLength(searchText, previousSearchText)) {
            searchGroups(searchText, userGroups, offset)
        } else {
            recommendResults(userGroups)
        }
    }.flowOn(GPDispatchers.Default)

    /**
     * A missing token emits UserNotAuthenticatedException as an error state. Because only the
     * value is read later, that error and any fetch failure become an empty list, so searching
     * still works for anyone not signed in.
     */
    private fun userGroups(): Flow<List<GPGroup>> {
        return tokenRepository.token
            .flatMapLatest {
                // A new token restarts the pooler lookup and the groups fetch, cancelling any
                // lookup still running for the old token.
                when (it) {
                    is GPToken.NotSet -> flowOf(DataState.error(UserNotAuthenticatedException()))
                    is GPToken.Value -> poolerRepository.fetchPoolerByUserId(it.accountId)
                }
            }
            .flatMapLatestDataState { groupsRepository.fetchPoolerGroups(it.id) }
            .withPreviousDataStateValue()
            .map { it.value() ?: listOf() }
            .distinctUntilChanged()
    }

    // Results are requested in pages of 100 groups
    private fun searchGroups(
        searchText: String,
        userGroups: List<GPGroup>,
        offset: Int
    ) = groupsRepository.searchGroups(searchText, offset, 100).mapValue { pageData ->
        val groupViews = toSearchGroupViewData(pageData.data, userGroups)
        // Only a single page is held, so results and paginatedResults are the same list.
        GPPaginatedViewData(
            results = groupViews,
            filteredResults = groupViews,
            totalItems = pageData.totalItems,
            count = pageData.count,
            limit = pageData.limit,
            offset = pageData.offset,
            columns = buildNameHeaders())
    }

    private fun recommendResults(userGroups: List<GPGroup>): Flow<DataState<GPPaginatedViewData<GPSearchGroupViewData>, Throwable>> {
        return configurationUseCase.getConfiguration().flatMapLatest { configuration ->
            val recommendedGroupsIds = configuration.recommendedGroupsIds
            // With no recommended ids, combine would get no flows, so a header-only result is
            // emitted instead.
            if (recommendedGroupsIds.isEmpty()) {
                flow {
                    emit(DataState.data(GPPaginatedViewData(
                        columns = buildRecommendHeaders()
                    )))
                }
            } else {
                // There is one fetch per recommended id. combine waits until every fetch has
                // emitted once, then re-emits whenever any one of them changes.
                val flows = recommendedGroupsIds.map { id -> groupsRepository.fetchGroup(id) }
                combine(flows) { it }
                    .map { it.map { dataState -> dataState.mapData { group -> group.toSearchGroup() } } }
                    .map { it.buildPaginatedResults(userGroups) }
            }
        }
    }

    private fun GPGroup.toSearchGroup() = GPSearchGroup(
        id = id,
        name = name,
        isPublic = isPublic,
        nbPoolers = nbPoolers
    )

    private fun List<DataState<GPSearchGroup, Throwable>>.buildPaginatedResults(userGroups: List<GPGroup>): DataState<GPPaginatedViewData<GPSearchGroupViewData>, Throwable> {
        // Groups that failed or have no value yet are left out, so the list can be shorter than
        // the configured ids.
        val recommendedGroups = mapNotNull { it.value() }
        val recommendedGroupViews = toSearchGroupViewData(recommendedGroups, userGroups)
        val viewData = GPPaginatedViewData(
            results = recommendedGroupViews,
            columns = buildRecommendHeaders())
        // Any recommended group still loading marks the whole result pending, so the groups that
        // have loaded show at once while the list is still flagged incomplete.
        return if (any { it.isPending() }) {
            DataState.pending(viewData)
        } else {
            DataState.data(viewData)
        }
    }

    private fun toSearchGroupViewData(results: List<GPSearchGroup>, userGroups: List<GPGroup>) =
        results.map { GPSearchGroupViewData(
            id = it.id,
            thumbnail = it.name.trim().firstOrNull()?.toString() ?: "",
            name = it.name,
            isPublic = it.isPublic,
            isMember = userGroups.find { gr -> it.id == gr.id } != null,
            rank = userGroups.find { gr -> it.id == gr.id }?.standing?.rank,
            rankTotal = userGroups.find { gr -> it.id == gr.id }?.standing?.rankTotal,
            total = it.nbPoolers)
        }

    internal fun buildRecommendHeaders() = listOf(
        GPListHeaderPropertyWidthType.Fill to
                i18n.get(GPKWordTranslation.SEARCH_GROUP_RECOMMEND_COLUMN),
        GPListHeaderPropertyWidthType.Fixed(COLUMN_WIDTH) to
                i18n.get(GPKWordTranslation.SEARCH_GROUP_SIZE_COLUMN))

    private fun buildNameHeaders() = listOf(
        GPListHeaderPropertyWidthType.Fill to
                i18n.get(GPKWordTranslation.SEARCH_GROUP_NAME_COLUMN),
        GPListHeaderPropertyWidthType.Fixed(COLUMN_WIDTH) to
                i18n.get(GPKWordTranslation.SEARCH_GROUP_SIZE_COLUMN))

    companion object {
        const val COLUMN_WIDTH = 90
    }
}
