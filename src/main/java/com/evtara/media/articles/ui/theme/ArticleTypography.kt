package com.evtara.media.articles.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Immutable lets Compose skip recomposing readers while the same instance is passed.
 */
@Immutable
class ArticleTypography(
    val primary: TextStyle,
    val primaryBold: TextStyle,
    val alternateBold: TextStyle,
    val smallUnderline: TextStyle
)

/**
 * Every style uses the platform default font. alternateBold matches primaryBold unless a caller
 * overrides it.
 */
fun articleTypography(
    primary: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal
    ),
    primaryBold: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Bold
    ),
    alternateBold: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Bold
    ),
    smallUnderline: TextStyle = TextStyle(
        fontFamily = FontFamily.Default,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.Underline
    )
): ArticleTypography = ArticleTypography(
    primary = primary,
    primaryBold = primaryBold,
    alternateBold = alternateBold,
    smallUnderline = smallUnderline
)

/**
 * A static local makes every reader recompose when the value changes, which suits rarely changing
 * theme data. Outside an ArticleTheme, readers get the default typography.
 */
val LocalArticleTypography: ProvidableCompositionLocal<ArticleTypography> =
    staticCompositionLocalOf { articleTypography() }
