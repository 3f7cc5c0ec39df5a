package com.evtara.media.articles.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.preview.AcVMDViewModelFactoryPreview
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.dralanor.trikot.kword.DefaultI18N

/**
 * Frame of the article previews: the content in the article theme, given the preview factory.
 */
@Composable
internal fun ArticlePreview(content: @Composable (AcVMDViewModelFactoryPreview) -> Unit) {
    // Remembered so recomposing a preview does not rebuild the factory.
    val factory = remember { AcVMDViewModelFactoryPreview(AcPlatform.ANDROID, DefaultI18N()) }
    // Wrapped in ArticleTheme, since reading ArticleTheme.colors outside one fails.
    ArticleTheme { content(factory) }
}
