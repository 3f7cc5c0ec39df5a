package com.zenvazo.grandpool.ui.draft

import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview

/**
 * Renders the option view with a view model created by the preview factory on each call.
 */
object OptionViewPreviewLambda {
    @Composable
    fun renderOptionView(it: VMDViewModelFactoryPreview) {
        GPDraftOptionView(
            it.createGPDraftOptionViewModel()
        )
    }
}
