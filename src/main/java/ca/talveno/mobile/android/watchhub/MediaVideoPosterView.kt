package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

@Composable
fun MediaVideoPosterView(
    modifier: Modifier,
    posterItemViewModel: WatchHubWidgetViewModel.PosterItemViewModel
) {
    val cornerRadius = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
    // Clipping before the border keeps the image inside the rounded corners while the border is
    // drawn on top.
    Box(
        modifier = modifier
            .aspectRatio(2f / 3f)
            .clip(cornerRadius)
            .border(1.dp, SportsTheme.colors.secondaryBorderColor, cornerRadius)
    ) {
        // Accessibility is cleared and replaced, so the whole poster is announced as one element.
        VMDButton(
            modifier = Modifier.clearAndSetAccessibility(posterItemViewModel.accessibility),
            posterItemViewModel.image
        ) { content -> MediaVideoPosterLambda.instance.render(this, content) }
        // The first 8dp padding offsets the badge from the poster corner. The last 5dp is inside
        // the background, so the image gets 54 - 10 = 44dp of width.
        VMDImage(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopStart)
                .width(54.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(SportsTheme.colors.tertiaryImageTintColor)
                .padding(horizontal = 5.dp),
            viewModel = posterItemViewModel.tsnPlus,
            contentScale = ContentScale.Fit
        )
    }
}
