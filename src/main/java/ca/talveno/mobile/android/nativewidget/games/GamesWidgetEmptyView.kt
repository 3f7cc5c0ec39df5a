package ca.talveno.mobile.android.nativewidget.games

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.selectableGroup
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.semantics.semantics
import androidx.glance.semantics.contentDescription
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.RemoteImage
import ca.talveno.mobile.android.nativewidget.navigateToDeeplink
import ca.talveno.mobile.android.nativewidget.nwTextStyle
import coil.size.Size
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import com.dralanor.coffeeshop.extensions.dpToPx

@Composable
fun GamesWidgetEmptyView(
    viewData: NWGameStatusViewData.Empty,
    refresh: () -> Unit
) {
    val context: Context = LocalContext.current
    // uiMode packs several fields, so only the night bits are compared; without the mask, other
    // mode bits would make the equality fail.
    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES

    // The outer Box stacks its children, so the top bar, the centred column and the footer overlap
    // and are positioned only by their own alignments.
    Box(
        modifier = GlanceModifier.fillMaxSize().background(NWTheme.colors.primaryBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // No bottom padding here, so the top row sits 16dp from the top and sides only.
        Box(
            modifier = GlanceModifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The refresh icon's label comes from semantics instead of contentDescription,
                // which is left null.
                Image(
                    provider = ImageProvider(R.drawable.ic_refresh),
                    contentDescription = null,
                    modifier = GlanceModifier.height(12.dp)
                        .clickable { refresh() }
                        .semantics { contentDescription = viewData.refreshButtonAccessibilityLabel }
                )
                // The weighted spacer pushes the logo to the right edge and keeps the refresh icon
                // at the left.
                Spacer(GlanceModifier.defaultWeight())
                Image(
                    provider = ImageProvider(R.drawable.ic_brand_logo),
                    contentDescription = null,
                    modifier = GlanceModifier.width(50.dp)
                )
            }
        }
        // The whole column is the tap target and carries one accessibility label for its image and
        // texts.
        Column(
            modifier = GlanceModifier.fillMaxWidth()
                .let { modifier ->
                    // Only clickable when a deeplink is present
                    viewData.deeplink.takeIf { it.isNotEmpty() }
                        ?.let { modifier.clickable(navigateToDeeplink(it)) }
                        ?: modifier
                }
                .semantics { contentDescription = viewData.accessibilityLabel },
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The night flag picks which URL to load; if the chosen variant is null no image is
            // drawn, even when the other variant exists.
            val imageUrl = if (isDarkMode) {
                viewData.image?.darkThemeImageUrl
            } else {
                viewData.image?.imageUrl
            }
            // Size is in pixels, so 48dp is converted first; on a density of 2.0 that is 96 by 96.
            imageUrl?.let { url ->
                RemoteImage(
                    url = url,
                    context = context,
                    size = Size(48.dpToPx, 48.dpToPx)
                )
            }
            Text(
                text = viewData.title,
                style = nwTextStyle(fontSize = 18.sp, textAlign = TextAlign.Center, weight = FontWeight.Bold),
            )
            Spacer(GlanceModifier.height(8.dp))
            Text(
                text = viewData.subtitle,
                style = TextStyle(color = NWTheme.colors.secondaryTextColor, fontSize = 10.sp, textAlign = TextAlign.Center),
            )
        }
        // The footer is drawn only when a last-updated text exists.
        viewData.lastUpdated?.let {
            Box(
                modifier = GlanceModifier.fillMaxSize()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = GlanceModifier
                        .selectableGroup()
                        .padding(bottom = 2.dp),
                ) {
                    // The font size starts at 8sp and is capped so user font scaling cannot grow
                    // it past 10sp.
                    Text(
                        text = it,
                        style = nwTextStyle(fontSize = 8.sp.coerceScalingAtMost(10.sp), textAlign = TextAlign.Center),
                    )
                }
            }
        }
    }
}
