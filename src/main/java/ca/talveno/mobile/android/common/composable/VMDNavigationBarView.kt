@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Renders a centred top bar from the navigation bar view model; maxHeight caps the title image
 * height, 32dp by default.
 */
@Composable
fun VMDNavigationBarView(
    navigationBarViewModel: VMDNavigationBarViewModel,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = SportsTheme.colors.topAppBarColors(),
    maxHeight: Dp = 32.dp,
) {
    // Observed as state so the bar recomposes whenever the view model publishes new title, image,
    // button or accessibility values.
    val hiddenLabelViewModel by navigationBarViewModel.observeAsState()
    CenterAlignedTopAppBar(title = {
        Box(
            modifier = Modifier.semantics(mergeDescendants = true) {
                // The title box merges its children and supplies one description; an absent
                // accessibility label yields an empty description rather than none.
                contentDescription = hiddenLabelViewModel.titleAccessibility?.label ?: ""
            },
            contentAlignment = Alignment.TopStart
        ) {
            // Four layouts follow from title and image: both in a row, title alone, image alone,
            // or an empty box when neither is set.
            hiddenLabelViewModel.title?.let { title ->
                hiddenLabelViewModel.image?.let { image ->
                    Row(
                        modifier = Modifier
                            .offset(y = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Image and text clear their own semantics so screen readers announce only
                        // the merged box description, never the raw title or image.
                        VMDImage(
                            viewModel = image,
                            modifier = Modifier
                                .heightIn(max = maxHeight)
                                .clearAndSetSemantics {},
                            colorFilter = ColorFilter.tint(colors.actionIconContentColor)
                        )
                        // The title text uses the primary text colour, not the bar's title colour,
                        // at a fixed 16sp.
                        VMDText(
                            viewModel = title,
                            modifier = Modifier.clearAndSetSemantics {},
                            color = SportsTheme.colors.primaryTextColor,
                            fontSize = 16.sp,
                            style = SportsTheme.typography.alternateMedium
                        )
                    }
                } ?: run {
                    VMDText(
                        viewModel = title,
                        modifier = Modifier.clearAndSetSemantics {},
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 16.sp,
                        style = SportsTheme.typography.alternateMedium
                    )
                }
            } ?: run {
                // The image-only branch passes no tint, so the image keeps its own colours unlike
                // the tinted image beside a title.
                hiddenLabelViewModel.image?.let { image ->
                    VMDImage(
                        viewModel = image,
                        modifier = Modifier
                            .heightIn(max = maxHeight)
                            .clearAndSetSemantics {},
                    )
                }
            }
        }
    },
        modifier = modifier,
        navigationIcon = {
            VMDIconButton(
                Modifier.size(48.dp),
                hiddenLabelViewModel.leftButton,
                content = {
                    Image(
                        painter = painterResource(image),
                        contentDescription = hiddenLabelViewModel.leftButtonAccessibility.label,
                        colorFilter = ColorFilter.tint(SportsTheme.colors.primaryTextColor)
                    )
                })
        },
        actions = {
            hiddenLabelViewModel.rightButton?.let {
                // The right button is drawn only when the view model supplies one, and its icon
                // uses the right button's accessibility label.
                VMDIconButton(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .semantics {
                            // Marks the right button with the button role so accessibility
                            // services announce it as pressable.
                            role = Role.Button
                        },
                    it,
                    content = {
                        Icon(
                            painter = painterResource(image),
                            contentDescription = hiddenLabelViewModel.rightButtonAccessibility?.label,
                            modifier = Modifier.width(48.dp),
                            tint = colors.actionIconContentColor
                        )
                    })
            }
        },
        colors = colors
    )
}
