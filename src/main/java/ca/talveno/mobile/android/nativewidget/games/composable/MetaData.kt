package ca.talveno.mobile.android.nativewidget.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.games.GamesWidget
import ca.talveno.mobile.android.nativewidget.nwTextStyle
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

/**
 * Text is capped at 12sp and one line so a large system font scale cannot overflow the widget.
 */
@Composable
fun MetaData(
    event: NWGameStatusViewData.Content.Event,
    size: GamesWidget.Size,
    modifier: GlanceModifier = GlanceModifier,
) {
    // Thin sizes show only the short text and mark a live game by colour instead of the live icon,
    // to save width.
    if (size == GamesWidget.Size.THIN_SHORT || size == GamesWidget.Size.THIN_TALL) {
        // A null smallText renders as empty text, so the weighted slot still holds its space.
        Text(
            text = event.metaData.smallText ?: "",
            modifier = modifier,
            style = TextStyle(
                color = if (event.metaData.isLive) {
                    NWTheme.colors.brandRedTextColor
                } else {
                    NWTheme.colors.primaryTextColor
                },
                fontSize = 10.sp.coerceScalingAtMost(12.sp),
                fontWeight = FontWeight.Bold
            ),
            maxLines = 1
        )
    } else {
        Row(
            modifier = modifier,
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The live icon appears only for live games, before the full metadata text.
            if (event.metaData.isLive) {
                // Live icon
                Image(
                    provider = ImageProvider(R.drawable.ic_live),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .height(12.dp)
                        .padding(end = 4.dp)
                )
            }

            // META DATA
            Text(
                text = event.metaData.text ?: "",
                style = nwTextStyle(fontSize = 10.sp.coerceScalingAtMost(12.sp), weight = FontWeight.Bold),
                maxLines = 1
            )
        }
    }
}
