package ca.talveno.mobile.android.playerprops

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.betting.reusable.EmptyBettingMessageView
import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.HorizontalPagerDots
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.fanduelFilledColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

import kotlin.math.ceil
import kotlin.math.min

@Composable
fun PlayerPropsWidgetView(
    playerPropsWidgetContentViewModel: PlayerPropsWidgetContentViewModel
) {
    val contentViewModel by playerPropsWidgetContentViewModel.observeAsState()
    SportsTheme {
        with(contentViewModel) {
            // Success takes precedence over error, and error over pending, so a stale pending
            // state never hides loaded data or a failure.
            val data = stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending
            when (data) {
                is PlayerPropsWidgetContentViewModel.DataStateViewModel -> SuccessAndPending(data)
                is GenericErrorViewModel -> GenericRetryableErrorView(genericErrorViewModel = data)
                else -> {
                    // Inflate the loading view
                    if (data is PlayerPropsWidgetContentViewModel.DataStateViewModel)
                        SuccessAndPending(data)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SuccessAndPending(data: PlayerPropsWidgetContentViewModel.DataStateViewModel) {
    var isDropDownExpanded by remember { mutableStateOf(false) }

    fun openDropDown() {
        isDropDownExpanded = true
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // BoxWithConstraints exposes maxWidth, so the drop-down menu can be sized to the full
        // width of the picker row.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .clickable(onClick = ::openDropDown)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        1.dp, SportsTheme.colors.quaternaryBorderColor,
                        RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
                    )
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement =
                Arrangement.SpaceBetween, verticalAlignment =
                Alignment.CenterVertically
            ) {
                VMDText(
                    viewModel = data.categoryPickerValue,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 14.sp,
                    style = SportsTheme.typography.primaryBold
                )
                // Turns the picker icon 180 degrees while the menu is open, animating between the
                // two states.
                val rotation by
                animateFloatAsState(
                    if (isDropDownExpanded) 180f else 0f
                )

                VMDImage(
                    viewModel = data.categoryPickerValueIcon, modifier =
                    Modifier
                        .fillMaxHeight()
                        .rotate(rotation),
                    colorFilter = ColorFilter.tint(
                        color =
                        SportsTheme.colors.tertiaryImageTintColor
                    )
                )
            }

            VMDDropDownMenu(
                data.categoryPicker,
                isDropDownExpanded,
                { isDropDownExpanded = !isDropDownExpanded },
                Modifier
                    .background(color = SportsTheme.colors.secondaryBackgroundColor)
                    .width(maxWidth)
            ) { item, i ->
                data.categoryPicker.VMDDropDownMenuItem(
                    item,
                    i, onClick = {
                        isDropDownExpanded = !isDropDownExpanded
                    }
                ) {}
            }
        }
        // Observed separately from the data state, so that changes to the player list update the
        // pager.
        val playerPropsVM by data.playerProps.observeAsState()

        // Calculate the number of pages needed
        val pageCount =
            ceil(playerPropsVM.elements.size.toDouble() / data.maxPlayerPerPage).toInt()
        // The lambda returns the count from the latest composition, so the pager follows changes
        // in the number of players without recreating its state.
        val pagerState = rememberPagerState(pageCount = {
            pageCount
        })

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            pageSpacing = 16.dp
        ) { page ->

            val min = min(data.maxPlayerPerPage, playerPropsVM.elements.size)
            // Every page gets the height of a full page, so the pager does not change height when
            // swiping to a shorter last page. With 3 per page this is 3 × 50 + 16 × 2 = 182dp:
            // three 50dp rows plus two 16dp gaps.
            Column(
                Modifier
                    .padding(bottom = 32.dp)
                    .height((min * 50).dp + (16 * (min - 1)).dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment =
                Alignment.Start
            ) {

                // Takes the slice for this page. With 3 per page, page 2 skips the first 6 players
                // and shows at most the next 3.
                playerPropsVM.elements.drop(page * data.maxPlayerPerPage)
                    .take(data.maxPlayerPerPage)
                    .forEach { playerPropVM ->
                        PlayerPropView(
                            playerPropVM,
                            modifier = Modifier.height(50.dp),
                        )
                    }
            }
        }
        // The dots share the pager state, so they track the current page and the page count.
        HorizontalPagerDots(pagerState)
        // The empty message is shown or removed according to the visibility of its own view model.
        // Nothing here checks whether the list is empty.
        HiddenAsGone(viewModel = data.emptyViewText) {
            EmptyBettingMessageView(data.emptyViewText)
        }
        Box(
            modifier =
            Modifier
                .fillMaxWidth(), contentAlignment =
            Alignment.TopEnd
        ) {
            // Animates the betting-slip button in and out according to that view model's
            // visibility.
            AnimatedHiddenVisibility(viewModel = data.openBettingSlip) {
                SportsVMDFilledButton(
                    viewModel = data.openBettingSlip,
                    colors = fanduelFilledColors(),
                    modifier = Modifier.padding(top = 20.dp),
                    content = {}
                )
            }
        }
    }
}
