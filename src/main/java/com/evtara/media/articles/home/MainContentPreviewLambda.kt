package com.evtara.media.articles.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.articles.preview.AcVMDViewModelFactoryPreview

internal class MainContentPreviewLambda {

    companion object {
        val instance = MainContentPreviewLambda()
    }

    @Composable
    fun render(factory: AcVMDViewModelFactoryPreview) {
        // Builds the main view model from the preview factory and passes a plain Modifier.
        MainContent(factory.createAcMainViewModel(), Modifier)
    }
}
