package com.zenvazo.grandpool.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.ImageActionButton
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

@Composable
private fun BoxScope.renderImageButton(imageContent: VMDImageContent) {
    // The button uses onPrimary because it is drawn over a primary-coloured background.
    ImageActionButton(imageContent, GPTheme.colors.onPrimary)
}
