package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.coroutines.delay

private class ProcessingShowDelayAction(
    private val viewModel: GPDraftViewModelImpl,
) {
    suspend operator fun invoke() {
        // Waits 500 ms before setting processingHidden to true.
        delay(500)
        viewModel.processingHidden.value = true
    }
}
