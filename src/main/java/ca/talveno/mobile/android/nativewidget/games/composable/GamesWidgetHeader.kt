package ca.talveno.mobile.android.nativewidget.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.nativewidget.games.GamesWidget
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

/**
 * Header row with the refresh icon at the start and the brand logo at the end. Tapping the icon
 * calls refresh, and its label serves as the accessibility description.
 */
@Composable
fun GamesWidgetHeader(
    modifier: GlanceModifier = GlanceModifier,
    event: NWGameStatusViewData.Content.Event,
    size: GamesWidget.Size,
    refreshButtonAccessibilityLabel: String,
    refresh: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Refresh Button
        Image(
            provider = ImageProvider(R.drawable.ic_refresh),
            contentDescription = refreshButtonAccessibilityLabel,
            modifier = GlanceModifier
                .height(12.dp)
                .padding(end = 4.dp)
                .clickable { refresh() }
        )

        // Metadata
        if (size.displaySingleGame) {
            // Metadata appears in the header only when a single game is shown; its weight takes
            // the space between the refresh icon and the logo.
            MetaData(event, size, GlanceModifier.defaultWeight())
        } else {
            // A weighted empty Spacer keeps the logo pinned to the end when no metadata is shown.
            Spacer(GlanceModifier.defaultWeight())
        }

        // Brand logo
        Image(
            provider = ImageProvider(R.drawable.ic_brand_logo),
            contentDescription = null,
            modifier = GlanceModifier.width(50.dp)
        )
    }
}
