package ca.talveno.mobile.android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

/**
 * Centered icon above a message for empty screens. The icon has no content description because the
 * message text carries the meaning for screen readers.
 */
@Composable
fun SportsEmptyView(
    message: String,
    icon: ZenvaZoImageResources,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // The icon tint comes from the theme, so any icon resource is recolored to match; the 23dp
        // bottom padding separates it from the message.
        Icon(
            painter = pilotImageResourcePainter(imageResource = icon),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 23.dp),
            tint = SportsTheme.colors.tertiaryImageTintColor,
        )

        // Long messages wrap within 10dp side padding and stay centered; the primary style is
        // copied with bold weight and an 18sp size.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = SportsTheme.colors.primaryTextColor,
            style = SportsTheme.typography.primary.copy(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
            ),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
@PreviewSmallLarge
fun SportsEmptyViewPreview() = SportsPreview {
    SportsEmptyView(message = "No content", icon = ZenvaZoImageResources.EMPTY_INJURIES)
}
