package ca.talveno.mobile.android.customFeed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedNewsHeaderContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

/**
 * Header row for a custom news feed: a tappable button holding an optional icon, a label and an
 * optional trailing arrow, driven by the view model's content.
 */
@Composable
fun CustomFeedNewsHeaderView(
    viewModel: VMDButtonViewModel<CustomFeedNewsHeaderContent>,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    val observedViewModel by viewModel.observeAsState()

    // A hidden view model renders nothing at all, so no empty row or spacing is left in the
    // layout.
    if (observedViewModel.isHidden) return

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Height is capped at 24dp so the 2dp padding plus the 16sp label keep the header compact;
        // taller content is clipped to that cap.
        VMDButton(
            modifier = Modifier.heightIn(max = 24.dp),
            viewModel = viewModel,
            colors = primaryTransparentColors(),
            contentPadding = PaddingValues(2.dp),
        ) { content ->
            Row(
                modifier = Modifier.loadingPlaceholder(isLoading),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Icon and arrow are each drawn only when the content provides them; with both
                // null the button shows the label alone.
                content.image?.let {
                    VMDImage(
                        viewModel = it,
                    )
                }

                Text(
                    text = content.text,
                    style = SportsTheme.typography.alternateBold,
                    fontSize = 16.sp,
                    color = SportsTheme.colors.primaryTextColor,
                )

                content.rightArrow?.let {
                    // Fixed 12x6dp keeps the arrow small regardless of the image's intrinsic size.
                    VMDImage(
                        viewModel = it,
                        modifier = Modifier
                            .height(12.dp)
                            .width(6.dp)
                    )
                }
            }
        }
    }
}
