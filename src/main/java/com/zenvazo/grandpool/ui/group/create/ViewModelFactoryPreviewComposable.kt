package com.zenvazo.grandpool.ui.group.create

import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview

/**
 * Preview entry point that builds the create-group screen from a preview factory instead of live
 * data.
 */
object ViewModelFactoryPreviewComposable {
    @Composable
    fun renderPreview(preview: VMDViewModelFactoryPreview) {
        CreateGroupContent(model = preview.createGPCreateGroupViewModel())
    }
}
