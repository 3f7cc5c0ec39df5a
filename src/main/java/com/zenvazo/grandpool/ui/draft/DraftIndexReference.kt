package com.zenvazo.grandpool.ui.draft

import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel

/**
 * Reads the current index from the model on each call, never a cached value.
 */
internal class DraftIndexReference(
    private val model: GPDraftViewModel
) : () -> Int {
    override fun invoke(): Int = model.index
}
