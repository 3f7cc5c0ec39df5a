package com.evtara.media.articles.home

import androidx.compose.runtime.Composable
import com.evtara.media.articles.ui.theme.ArticleTheme

internal class AcMainActivityThemeLambda {

    companion object {
        val instance = AcMainActivityThemeLambda()
    }

    @Composable
    fun render(content: @Composable () -> Unit) {
        // Wraps the given content in ArticleTheme so ArticleTheme.colors resolve for everything
        // drawn inside it.
        ArticleTheme(content = content)
    }
}
