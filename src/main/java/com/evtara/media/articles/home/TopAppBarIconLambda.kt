package com.evtara.media.articles.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

internal class TopAppBarIconLambda {

    companion object {
        val instance = TopAppBarIconLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: VMDImageContent) {
        // The tint comes from LocalContentColor.current, so the icon follows whatever content
        // color the enclosing composable provides rather than a fixed theme color. No padding is
        // added here.
        Image(
            painter = painterResource(content.image),
            contentDescription = content.contentDescription,
            colorFilter = ColorFilter.tint(LocalContentColor.current)
        )
    }
}
