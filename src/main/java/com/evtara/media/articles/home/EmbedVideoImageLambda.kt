package com.evtara.media.articles.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.articles.ui.components.AcSizedImage
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel

internal class EmbedVideoImageLambda {

    companion object {
        val instance = EmbedVideoImageLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: AcResizableImageViewModel) {
        // fillMaxSize lets the image take all the space the parent allows, instead of sizing
        // itself to its own content.
        AcSizedImage(
            viewModel = content,
            modifier = Modifier.fillMaxSize()
        )
    }
}
