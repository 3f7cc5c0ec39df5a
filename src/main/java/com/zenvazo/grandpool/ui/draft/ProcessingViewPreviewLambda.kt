package com.zenvazo.grandpool.ui.draft

import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview

/**
 * Shows the processing view using a view model supplied by the preview factory.
 */
object ProcessingViewPreviewLambda {
    @Composable
    fun renderProcessingView(it: VMDViewModelFactoryPreview) {
        GPDraftProcessingView(it.createGPDraftProcessingViewModel())
    }
}
