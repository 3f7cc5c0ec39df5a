package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.watchhub.widgets.IconRotatorWatchHubWidgetItemViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

@Composable
fun IconRotatorWatchHubWidgetItemView(itemViewModel: IconRotatorWatchHubWidgetItemViewModel) {
    // The first threshold whose width the screen reaches wins: 72dp icons at
    // tablet10InchesPortrait and wider, 64dp otherwise.
    val iconWidth = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 72.dp,
        0.dp to 64.dp,
    )
    val spacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 12.dp,
        0.dp to 8.dp,
    )

    // Zero content padding and a rectangle shape keep the button the exact size of the column,
    // with no extra touch inset.
    VMDButton(
        viewModel = itemViewModel.item,
        shape = RectangleShape,
        colors = primaryTransparentColors(),
        contentPadding = PaddingValues(0.dp),
    ) { content ->
        Column(
            modifier = Modifier
                .width(iconWidth)
                .clearAndSetAccessibility(itemViewModel.accessibility),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image box is a square as wide as the column; 12dp padding leaves 48dp (72 - 24)
            // or 40dp (64 - 24) for the icon, and Inside never scales it up.
            VMDImage(
                viewModel = content.image,
                modifier = Modifier
                    .size(iconWidth)
                    .clip(RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius))
                    .background(SportsTheme.colors.secondaryBackgroundColor)
                    .padding(12.dp),
                contentScale = ContentScale.Inside,
            )
            // One line keeps every label the same height in the fixed-width column.
            Text(
                text = content.text,
                maxLines = 1,
            )
        }
    }
}
