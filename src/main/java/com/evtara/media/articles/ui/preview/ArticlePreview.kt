package com.evtara.media.articles.ui.preview

import androidx.compose.runtime.Composable
import com.evtara.media.articles.ui.theme.ArticleTheme

/**
 * Frame of the article previews: the content in the article theme.
 */
@Composable
fun ArticlePreview(content: @Composable () -> Unit) {
    ArticleTheme(content = content)
}
