package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModelPreview

/**
 * Preview composable that ignores the passed factory and shows GPErrorView backed by a fresh
 * GPErrorViewModelPreview.
 */
internal class ErrorViewPreviewLambda private constructor() : @Composable (VMDViewModelFactoryPreview) -> Unit {
    companion object {
        val instance = ErrorViewPreviewLambda()
    }

    @Composable
    override fun invoke(factory: VMDViewModelFactoryPreview) {
                    GPErrorView(viewModel = GPErrorViewModelPreview())
                }
}
