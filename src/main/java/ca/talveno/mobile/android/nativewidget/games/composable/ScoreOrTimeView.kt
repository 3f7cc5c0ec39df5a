package ca.talveno.mobile.android.nativewidget.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign

import ca.talveno.mobile.android.extensions.coerceScalingAtMost
import ca.talveno.mobile.android.nativewidget.nwTextStyle

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

/**
 * Shows one game's scores or time as a single line: an optional first score, the middle text, then
 * an optional second score.
 */
@Composable
fun ScoreOrTimeView(
    event: NWGameStatusViewData.Content.Event,
    modifier: GlanceModifier = GlanceModifier,
    textSize: TextUnit = 16.sp.coerceScalingAtMost(),
) {

    // Both scores take equal default weight, so the middle text stays centred between them
    // whatever the score widths.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null and empty first scores are skipped alike, so no padded empty cell is drawn.
        event.firstScore?.takeIf { it.isNotEmpty() }?.let { score ->
            Text(
                text = score,
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(end = 4.dp),
                style = nwTextStyle(
                    fontSize = textSize,
                    textAlign = TextAlign.End,
                    weight = FontWeight.Bold
                ),
                maxLines = 1
            )
        }

        // The middle text is always drawn, even when null, which then shows as an empty string.
        Text(
            text = event.middleScore.orEmpty(),
            style = nwTextStyle(
                fontSize = textSize,
                weight = FontWeight.Bold
            ),
            maxLines = 1
        )

        // The second score is left-aligned by default, so its text sits next to the middle text,
        // mirroring the first score's end alignment.
        event.secondScore?.takeIf { it.isNotEmpty() }?.let { score ->
            Text(
                text = score,
                modifier = GlanceModifier
                    .defaultWeight()
                    .padding(start = 4.dp),
                style = nwTextStyle(
                    fontSize = textSize,
                    weight = FontWeight.Bold
                ),
                maxLines = 1
            )
        }
    }
}
