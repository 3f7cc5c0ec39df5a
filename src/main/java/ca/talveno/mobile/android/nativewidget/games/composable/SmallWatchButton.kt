package ca.talveno.mobile.android.nativewidget.games.composable

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.height
import androidx.glance.layout.padding

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.glance.NWFontResources
import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.glance.CustomFontText
import ca.talveno.mobile.android.nativewidget.NWTheme

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

/**
 * Draws a small red label with a chevron, shown only when the event carries button text.
 */
@Composable
fun SmallWatchButton(
    event: NWGameStatusViewData.Content.Event,
    context: Context,
    modifier: GlanceModifier = GlanceModifier,
) {

    // With no button label nothing is drawn, so the caller's modifier and padding take no space
    // either.
    if(event.button.isNullOrEmpty()) return

    Box(modifier = modifier) {
        Row(
            modifier = GlanceModifier
                .background(NWTheme.colors.brandRedColor)
                .cornerRadius(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The label gets start padding only; the chevron's end padding closes the red pill on
            // the right.
            CustomFontText(
                text = event.button.orEmpty(),
                font = NWFontResources.alternateCondensedBoldFont,
                modifier = GlanceModifier.padding(
                    start = 8.dp,
                    bottom = 2.dp
                ),
                fontSize = 10.sp.coerceScalingAtMost(12.sp),
                color = NWTheme.colors.quaternaryTextColor.getColor(context),
                outlineSize = 0.sp.coerceScalingAtMost()
            )

            // The chevron is decorative, so screen readers skip it and read only the label.
            Image(
                provider = ImageProvider(R.drawable.ic_chevron),
                contentDescription = null,
                modifier = GlanceModifier.padding(end = 2.dp).height(5.dp)
            )
        }
    }
}
