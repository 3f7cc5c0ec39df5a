package com.evtara.media.articles.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.shared.AcSelectableImageContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource

internal class AcSelectableImageLambda {

    companion object {
        val instance = AcSelectableImageLambda()
    }

    @Composable
    fun render(scope: BoxScope, content: AcSelectableImageContent) {
        // The tint alone shows selection: primary when selected, primaryImageTintColor otherwise.
        // The scope parameter is not used, and the 10 dp padding insets the image on every side of
        // its box.
        Image(
            painter = painterResource(content.image),
            contentDescription = content.contentDescription,
            modifier = Modifier.padding(10.dp),
            colorFilter = ColorFilter.tint(if (content.selected) ArticleTheme.colors.primary else ArticleTheme.colors.primaryImageTintColor)
        )
    }
}
