package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Navbar content driven entirely by one pooler flow; both components share the same hidden flow.
 */
class GPHomeNavbarContentImpl(
    coroutineScope: CoroutineScope,
    poolerFlow: Flow<DataState<GPPoolerViewData, Throwable>>
) : VMDViewModelImpl(coroutineScope), GPHomeNavBarContent {
    /**
     * Both components hide whenever the latest state carries no data, so during loading or an
     * error the navbar shows neither the thumbnail nor the rank.
     */
    private val hiddenFlow = poolerFlow.map { !it.hasData() }

    private val currentRankSource = VMDComponents.Text.empty(coroutineScope)
    override val currentRank: VMDTextViewModel = currentRankSource

    private val thumbnailSource = VMDComponents.Text.empty(coroutineScope)
    override val thumbnail: VMDTextViewModel = thumbnailSource

    init {
        // Falls back to an empty string when there is no value, so the text binding always
        // receives a non-null string.
        thumbnailSource.bindText(poolerFlow.map { it.value()?.thumbnail.orEmpty() })
        thumbnailSource.bindHidden(hiddenFlow)

        currentRankSource.bindText(poolerFlow.map { it.value()?.currentRank.orEmpty() })
        currentRankSource.bindHidden(hiddenFlow)
    }
}
