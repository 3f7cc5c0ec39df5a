package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

object ValueImageLambda {
    val instance = @Composable { it: VMDImageContent -> renderImage(it) }

    @Composable
    private fun renderImage(it: VMDImageContent) {
        // The tint replaces the image's own colors with the theme's tertiary tint, so multicolor
        // assets render as one color.
        Image(painter = painterResource(it.image), contentDescription = null, colorFilter = ColorFilter.tint(
            SportsTheme.colors.tertiaryImageTintColor))
    }
}
