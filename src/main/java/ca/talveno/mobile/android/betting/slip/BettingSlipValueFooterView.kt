package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.fanduelFilledColors
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueFooterViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

@Composable
fun BettingSlipFooterButton(buttonViewModel: VMDButtonViewModel<VMDTextImagePairContent>) {
    // Both footer buttons share full width, 48.dp height and 7.dp corners so they match side by
    // side or stacked.
    val modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
    val stroke = BorderStroke(1.dp, SportsTheme.colors.quinaryBorderColor)
    SportsVMDOutlinedButton(
        viewModel = buttonViewModel,
        modifier = modifier,
        shape = RoundedCornerShape(7.dp),
        stroke = stroke
    ) { content ->
        Text(text = content.text)
    }
}

@Composable
fun BettingSlipFooterFilledButton(
    buttonViewModel: VMDButtonViewModel<TextTwoImagesContent>,
    accessibilityViewData: AccessibilityViewData
) {
    // Accessibility is cleared and replaced with the given data, so screen readers announce that
    // text as a button instead of the button's own content.
    val modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
        .clearAndSetAccessibility(accessibilityViewData) { role = Role.Button }
    val colors = fanduelFilledColors()
    SportsVMDFilledButton(
        viewModel = buttonViewModel,
        modifier = modifier,
        shape = RoundedCornerShape(7.dp),
        colors = colors
    ) { content ->
        Text(text = content.text)
    }
}

@Composable
fun BettingSlipValueFooterView(
    footerViewModel: BetSlipPageValueFooterViewModel,
    modifier: Modifier = Modifier
) {
    val footerModel by footerViewModel.observeAsState()
    // Thresholds are checked from widest to narrowest; the 0.dp entry is the fallback, so every
    // width gets a value. Two columns appear only at or above the 10-inch landscape width.
    val gridColumns = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 2,
        0.dp to 1
    )
    // Three tiers of side inset: 168.dp at 10-inch landscape, 104.dp at 10-inch portrait, 16.dp
    // below. The same value pads the title, grid and footnotes so their edges line up.
    val startEndPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesLandscape to 168.dp,
        SportsTheme.dimensions.tablet10InchesPortrait to 104.dp,
        0.dp to 16.dp
    )
    val gridVerticalPadding = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 14.dp,
        0.dp to 10.dp
    )
    val gridRowSpacing = valueWithWidthThresholds(
        SportsTheme.dimensions.tablet10InchesPortrait to 24.dp,
        0.dp to 16.dp
    )
    Surface(
        modifier = modifier,
        color = SportsTheme.colors.primaryBackgroundColor,
        shadowElevation = 20.dp
    ) {
        // Read outside drawBehind because the theme lookup is composable and the draw lambda is
        // not.
        val topBorderColor = SportsTheme.colors.primaryBorderColor
        Column(
            // In dark theme a line is drawn along the top edge of the footer
            modifier = if (isSystemInDarkTheme()) {
                Modifier
                    .drawBehind {
                        // The line is drawn at y = 0 with a 2-pixel stroke, so roughly half of it
                        // falls above the footer's bounds.
                        drawLine(
                            color = topBorderColor,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f),
                            strokeWidth = 2f
                        )
                    }
            } else {
                Modifier
            }
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDText(
                modifier = Modifier.padding(horizontal = startEndPadding),
                viewModel = footerModel.footerTitle,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 10.sp
            )

            // The grid is lazy and laid out inside a Column; it has only two items, and the footer
            // relies on the parent giving it bounded height.
            LazyVerticalGrid(
                columns = GridCells.Fixed(gridColumns),
                contentPadding = PaddingValues(
                    horizontal = startEndPadding,
                    vertical = gridVerticalPadding
                ),
                verticalArrangement = Arrangement.spacedBy(gridRowSpacing),
                horizontalArrangement = Arrangement.spacedBy(48.dp)
            ) {
                item {
                    // Grid items fill row by row, so with one column the filled play-now button is
                    // stacked above clear-slip; with two columns the order is swapped so
                    // clear-slip sits on the left and play-now on the right. Both items must keep
                    // this pairing or a button is lost or duplicated.
                    if (gridColumns == 1) {
                        BettingSlipFooterFilledButton(
                            footerModel.playNowButton,
                            footerModel.playNowButtonAccessibility
                        )
                    } else {
                        BettingSlipFooterButton(footerModel.clearSlipButton)
                    }
                }
                item {
                    if (gridColumns == 1) {
                        BettingSlipFooterButton(footerModel.clearSlipButton)
                    } else {
                        BettingSlipFooterFilledButton(
                            footerModel.playNowButton,
                            footerModel.playNowButtonAccessibility
                        )
                    }
                }
            }

            VMDText(
                modifier = Modifier.padding(horizontal = startEndPadding),
                viewModel = footerModel.footnotes,
                color = SportsTheme.colors.secondaryTextColor,
                fontSize = 7.sp,
                lineHeight = 8.sp
            )
        }
    }
}
