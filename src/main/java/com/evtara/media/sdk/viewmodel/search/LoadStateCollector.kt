package com.evtara.media.sdk.viewmodel.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * True clears stored category states and selects index 0; false selects -1 and keeps states.
 */
internal class LoadStateCollector(private val viewModel: SearchViewModelImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) viewModel.categoryStates.clear()
        viewModel.selectedCategoryIndex.value = if (value) 0 else -1
        viewModel.updateCategoryButtons(value)
    }
}
