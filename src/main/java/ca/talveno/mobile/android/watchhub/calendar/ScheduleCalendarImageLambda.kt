package ca.talveno.mobile.android.watchhub.calendar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

object ScheduleCalendarImageLambda {

    /**
     * Draws the image tinted with the theme's tertiary tint. SrcAtop keeps the image's alpha, so
     * only its opaque pixels take the colour.
     */
    @Composable
    fun renderImage(it: VMDImageContent) {
        // A null content description leaves the image out of accessibility.
        Image(
            painterResource(it.image),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = SportsTheme.colors.tertiaryImageTintColor,
                blendMode = BlendMode.SrcAtop
            )
        )
    }
}
