package ca.talveno.mobile.android.nativewidget.news.small

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import ca.talveno.mobile.android.R

object BrandLogoContent {

    @Composable
    fun content() {
        // A null content description marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            provider = ImageProvider(resId = R.drawable.ic_brand_logo),
            contentDescription = null,
            modifier = GlanceModifier
                .width(40.dp),
            colorFilter = ColorFilter.tint(
                ColorProvider(Color.White),
            ),
        )
    }
}
