package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ca.talveno.mobile.android.common.utils.isTablet
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.extensions.toDp
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun MultiplexDrawerItemView(drawerItemViewModel: MultiplexDrawerItemViewModel) {
    // Delegated state, so the tile recomposes whenever any observed property of the view model
    // changes.
    val viewModel: MultiplexDrawerItemViewModel by drawerItemViewModel.observeAsState()
    val titleFontSize = if (isTablet()) 16.sp else 14.sp
    val titleLineHeight = if (isTablet()) 20.sp else 18.sp
    val imageMaxWidth = if (!isTablet()) 172.dp else 232.dp
    // Reserves two full title lines so every tile keeps the same height whether the title wraps or
    // not, e.g. 20.sp gives a 40 dp box on tablets and 36 dp on phones.
    val tittleBoxHeight = titleLineHeight.toDp() * 2

    // The click and accessibility modifiers sit on the whole layout so the tile reads and acts as
    // a single element.
    ConstraintLayout(
        modifier = Modifier
            .clickable { viewModel.actionBlock() }
            .clearAndSetAccessibility(
                viewModel.accessibilityLabel,
                viewModel.accessibilityHint
            ),
    ) {
        // The image and title constrain each other, so both references must exist before either
        // constrainAs runs.
        val (image, title) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(image, remember(title) { ImageBoxConstraints(title) })
                .aspectRatio(16 / 9f)
                .clip(RoundedCornerShape(5.dp))
                .widthIn(max = imageMaxWidth)
                .loadingPlaceholder(viewModel.isLoading),
            contentAlignment = Alignment.TopStart,
        ) {
            VMDImage(viewModel = viewModel.thumbnail, contentScale = ContentScale.Crop)

            // Tinted overlay and green border drawn above the thumbnail only for the selected
            // item.
            if (viewModel.selected) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(SportsTheme.colors.brandSecondaryGreenColor.copy(alpha = 0.4f))
                        .clip(RoundedCornerShape(5.dp))
                        .border(2.dp, SportsTheme.colors.brandSecondaryGreenColor, RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius))
                )
            }
            // Drawn after the overlay so the action icon stays visible on top of the selection
            // tint.
            VMDImage(viewModel = viewModel.actionIcon, modifier = Modifier.size(26.dp).align(Alignment.Center))
            // The first padding offsets the tag from the corner; the later paddings sit inside the
            // clipped background as its inner margin.
            VMDImage(
                viewModel = viewModel.channelTag,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopStart)
                    .width(80.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(SportsTheme.colors.primaryImageTintColor)
                    .padding(horizontal = 11.dp)
                    .padding(vertical = 6.dp),
            )
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .constrainAs(title, remember(image) { TitleConstraints(image) })
                .height(tittleBoxHeight),
        ) {
            // Ellipsis caps the title at two lines so it never overflows the fixed box height.
            VMDText(
                Modifier
                    .loadingPlaceholder(viewModel.isLoading),
                viewModel.title,
                style = SportsTheme.typography.alternateBold,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = titleFontSize,
                lineHeight = titleLineHeight,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 2,
                minLines = 1,
            )
        }
    }
}
