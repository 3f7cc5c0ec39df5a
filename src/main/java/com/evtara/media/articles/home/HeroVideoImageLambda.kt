package com.evtara.media.articles.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

internal class HeroVideoImageLambda {

    companion object {
        val instance = HeroVideoImageLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: AcResizableImageViewModel) {
        // matchParentSize is only available on BoxScope, hence with(scope). It follows the box's
        // size without changing how the box measures itself.
        VMDImage(
            with(scope) { Modifier.matchParentSize() },
            content,
        )
    }
}
