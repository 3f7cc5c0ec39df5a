package ca.talveno.mobile.android.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import ca.talveno.mobile.android.common.compose.alternate

object BrandTheme {

    /**
     * The ARGB literal is fully opaque, with alpha FF.
     */
    @Suppress("MagicNumber")
    val colorAccent = Color(0xFFD60000L)

    val typographyPrimary = TextStyle(
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal
    )

    /**
     * Only the bold style sets the alternate family. The normal style takes its family from the
     * surrounding text.
     */
    val typographyPrimaryBold = TextStyle(
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = alternate
    )
}
