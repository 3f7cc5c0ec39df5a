package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.common.composable.VMDAutosizeText
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.screenWidth
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun LiveScheduleWidgetView(
    liveScheduleViewModel: WatchHubWidgetViewModel.LiveSchedule,
    modifier: Modifier = Modifier
) {
    // Observing the state makes the title and subtitle recompose when the view model publishes new
    // values; the click handler is read straight from the view model instead.
    val vm by liveScheduleViewModel.observeAsState()
    // The whole card is one button with a fixed 120dp height; both background branches and the
    // text column fill or centre within this height.
    Box(
        modifier = modifier
            .height(120.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = SportsTheme.colors.primaryTextColor),
                role = Role.Button,
                onClick = liveScheduleViewModel.actionBlock
            ),
        contentAlignment = Alignment.TopStart) {
        // Narrow screens get a cropped background; wider ones get the image followed by a gradient fill
        if (screenWidth() < SportsTheme.dimensions.tablet10InchesPortrait) {
            Image(
                painter = painterResource(R.drawable.bg_watchhub_live_schedule_widget),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // FillHeight scales the image to the 120dp row height and keeps its aspect ratio,
                // so its width depends on the drawable and never stretches across a wide screen.
                Image(
                    painter = painterResource(R.drawable.bg_watchhub_live_schedule_widget),
                    contentDescription = "",
                    modifier = Modifier.fillMaxHeight(),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.FillHeight
                )
                // Takes whatever width the background image leaves in the row, so the gradient
                // always runs to the right edge however wide the screen gets; without the weight
                // the box would measure to zero width.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .background(brush = Brush.horizontalGradient(
                            colors = listOf(
                                SportsTheme.colors.secondaryBackgroundColor,
                                SportsTheme.colors.primaryBackgroundColor
                            )
                        ))
                )
            }
        }
        // Drawn after the background so it paints on top, and centred in the box regardless of
        // which background branch ran.
        Column(modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
           // Autosized text keeps the title on one line and ellipsizes it only when the font range
           // can't make it fit.
           VMDAutosizeText(
               model = vm.title,
               color = SportsTheme.colors.primaryTextColor,
               fontSizeRange = FontSizeRange(30.sp),
               maxLines = 1,
               overflow =  TextOverflow.Ellipsis,
           )
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                VMDText(
                    viewModel = vm.subtitle,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 16.sp,
                    style = SportsTheme.typography.alternateCondensedBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Empty content description keeps this arrow out of accessibility output, like the
                // background images; the button role and the text carry the meaning.
                Image(
                    painter = painterResource(R.drawable.triangle_right),
                    contentDescription = "",
                    modifier = Modifier
                        .height(14.dp)
                        .width(8.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

    }
}
