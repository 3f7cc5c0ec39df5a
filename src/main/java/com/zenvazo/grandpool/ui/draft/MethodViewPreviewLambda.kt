package com.zenvazo.grandpool.ui.draft

import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview

/**
 * Builds the method view from the preview factory's view model, so the preview never needs live
 * data.
 */
object MethodViewPreviewLambda {
    @Composable
    fun renderMethodView(it: VMDViewModelFactoryPreview) {
        GPDraftMethodView(it.createGPDraftMethodViewModel())
    }
}
