package com.zenvazo.grandpool.ui.draft

import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes every emitted index back into the model.
 */
internal class DraftIndexCollector(
    private val model: GPDraftViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.index = value
    }
}
