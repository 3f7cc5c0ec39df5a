package ca.talveno.mobile.android.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import ca.talveno.mobile.android.common.compose.alternate
import ca.talveno.mobile.android.ui.Red200
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.theme.articleDarkColorScheme
import com.evtara.media.articles.ui.theme.articleLightColorScheme
import com.evtara.media.articles.ui.theme.articleTypography

@Composable
internal fun SportsArticleTheme(
    content: @Composable () -> Unit
) {
    // Only alternateBold is overridden, set to bold in the alternate font family; other styles keep
    // the article defaults.
    val typography = articleTypography(
        alternateBold = TextStyle(
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = alternate
        )
    )

    // Both schemes use the same Red200 accent, so the accent stays the same in light and dark
    // mode.
    ArticleTheme(
        lightColors = articleLightColorScheme(Color.Red200()),
        darkColors = articleDarkColorScheme(Color.Red200()),
        typography = typography,
        content = content
    )
}
