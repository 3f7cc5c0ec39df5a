package com.evtara.media.articles.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

internal class VmdImageLambda {

    companion object {
        val instance = VmdImageLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: VMDImageContent) {
        // The layout matches the selectable image, but the tint is always primaryImageTintColor
        // because this content carries no selected state. The 10 dp padding insets the image on
        // every side.
        Image(
            painter = painterResource(content.image),
            contentDescription = content.contentDescription,
            modifier = Modifier.padding(10.dp),
            colorFilter = ColorFilter.tint(ArticleTheme.colors.primaryImageTintColor)
        )
    }
}
