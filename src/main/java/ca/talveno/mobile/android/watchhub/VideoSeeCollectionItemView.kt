package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

@Composable
fun VideoSeeCollectionItemView(
    vmdIdentifiableButtonViewModel: WatchHubWidgetViewModel.VMDIdentifiableButtonViewModel,
    modifier: Modifier = Modifier,
) {
    // Reading the state through observeAsState recomposes the button whenever the view model
    // publishes new content.
    val state by vmdIdentifiableButtonViewModel.observeAsState()
    // Larger image and text from the 10-inch landscape tablet width upwards
    val imageHeight = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 16.dp,
        0.dp to 12.dp,
    )
    // The thresholds are checked from largest width down; 0.dp is the fallback, so every width
    // gets a size.
    val fontSize = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 20.sp,
        0.dp to 15.sp,
    )

    // The button's colors only paint the background; the border is drawn separately, so it is
    // clipped first with the same shape, keeping the corners matching and nothing spilling past
    // them.
    VMDButton(
        viewModel = state.content,
        modifier = modifier
            .clip(shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius))
            .border(
                width = 1.dp,
                color = SportsTheme.colors.secondaryBorderColor,
                shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
            ),
        colors = ButtonDefaults.buttonColors(
            containerColor = SportsTheme.colors.secondaryBackgroundColor,
            contentColor = SportsTheme.colors.primaryTextColor,
        ),
        content = { content ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            ) {
                Text(
                    text = content.text,
                    fontSize = fontSize,
                    style = SportsTheme.typography.alternateBold,
                )
                // contentDescription is null because the text beside it already carries the label,
                // so screen readers do not announce the image twice.
                Image(
                    painter = painterResource(content.image),
                    contentDescription = null,
                    modifier = Modifier.height(imageHeight),
                    contentScale = ContentScale.FillHeight,
                )
            }
        },
    )
}
