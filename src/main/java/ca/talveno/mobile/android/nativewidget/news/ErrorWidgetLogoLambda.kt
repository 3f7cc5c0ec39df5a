package ca.talveno.mobile.android.nativewidget.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.width
import ca.talveno.mobile.android.R

/**
 * Draws the brand logo at a fixed 50.dp width for the error widget; contentDescription is null, so
 * accessibility services skip it.
 */
object ErrorWidgetLogoLambda {
    
    @Composable
    fun drawLogo() {
        Image(
            provider = ImageProvider(R.drawable.ic_brand_logo),
            contentDescription = null,
            modifier = GlanceModifier.width(50.dp)
        )
    }
}
