package ca.talveno.mobile.android.players.multiplex.drawer

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.VMDStateContent
import ca.talveno.mobile.android.common.utils.isTablet
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.dralanor.compose.utils.RoundedCornerShapeTop
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun MultiplexDrawerView(multiplexDrawerViewModel: MultiplexDrawerViewModel) {
    // Orientation is read from the composition-local configuration, so a rotation recomposes with
    // the new drawer height.
    val orientation = LocalConfiguration.current.orientation
    val maxHeight =
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            480.dp
        } else {
            260.dp
        }
    // Tablets use a fixed 575dp height in both orientations; phones use 480dp in portrait and
    // 260dp in landscape, so landscape fits a single grid row.
    val draweHeight = if (isTablet()) 575.dp else maxHeight
    val titleFontSize = if (isTablet()) 18.sp else 12.sp
    val titleCountFontSize = if (isTablet()) 28.sp else 14.sp
    val loginButtonFontSize = if (isTablet()) 18.sp else 14.sp
    // Observing the view model makes this composable recompose when any of its properties change,
    // including presented, title and state.
    val viewModel: MultiplexDrawerViewModel by
        multiplexDrawerViewModel.observeAsState()

    // Filling the whole screen gives the drawer a full-size parent to align to the bottom edge and
    // slide within.
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // Slides in from and out to the bottom edge by the drawer's full height
        AnimatedVisibility(
            visible = viewModel.presented,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter =
                slideInVertically(
                    initialOffsetY = { it },
                ),
            exit =
                slideOutVertically(
                    targetOffsetY = { it },
                ),
        ) {
            Box(
                modifier =
                    Modifier,
            ) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(draweHeight)
                            .clip(RoundedCornerShapeTop(8.dp))
                            .background(
                                brush =
                                    Brush.verticalGradient(
                                        listOf(
                                            SportsTheme.colors.tertiaryBackgroundColor.copy(alpha = 0.98f),
                                            SportsTheme.colors.tertiaryBackgroundColor,
                                        ),
                                    ),
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier =
                            Modifier
                                .padding(14.dp),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        VMDText(
                            viewModel = viewModel.title,
                            fontSize = titleFontSize,
                            color = SportsTheme.colors.primaryTextColor,
                            style = SportsTheme.typography.alternateBold,
                        )

                        VMDText(
                            viewModel = viewModel.titleCount,
                            fontSize = titleCountFontSize,
                            color = SportsTheme.colors.primaryTextColor,
                            style = SportsTheme.typography.alternateBold,
                        )
                    }

                    // Weight lets the state content take whatever height is left after the title
                    // row and the confirm button, so the button stays pinned to the bottom of the
                    // fixed-height drawer.
                    Box(
                        modifier =
                            Modifier
                                .weight(1f),
                    ) {
                        VMDStateContent(
                            viewModel.stateViewModel,
                            successContent = { SuccessPendingContent(it) },
                            errorContent = { ErrorContent(it) },
                            pendingContent = { SuccessPendingContent(it) },
                        )
                    }

                    SportsVMDFilledButton(
                        viewModel = viewModel.confirmButton,
                        modifier = Modifier.padding(top = 12.dp, bottom = 14.dp),
                    ) { pairContent ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The image is decorative next to the button text, so it is hidden
                            // from accessibility services.
                            Image(
                                painter = painterResource(pairContent.image),
                                contentDescription = null,
                            )
                            Text(
                                text = pairContent.text,
                                fontSize = loginButtonFontSize,
                                style = SportsTheme.typography.alternateBold,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ErrorContent(errorViewModel: MultiplexDrawerViewModel.ErrorStateViewModel) {
    // Observed separately so the message and retry button update without depending on the parent
    // drawer state.
    val viewModel: MultiplexDrawerViewModel.ErrorStateViewModel by errorViewModel.observeAsState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VMDText(
            modifier = Modifier.padding(bottom = 32.dp),
            viewModel = viewModel.errorMessage,
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        VMDButton(
            viewModel = viewModel.retryButton,
        ) {
            Text(text = it.text)
        }
    }
}

@Composable
fun SuccessPendingContent(viewModel: MultiplexDrawerViewModel.DataStateViewModel) {
    val verticalSpace = if (isTablet()) 32.dp else 16.dp
    val gridnumber =
        if (LocalConfiguration.current.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {
            2
        } else {
            1
        }
    // Despite the name, this is the row count of a horizontal grid: tablets always get two rows,
    // phones get two in portrait and one in landscape, where the drawer is only 260dp tall.
    val gridColumns = if (isTablet()) 2 else gridnumber
    val viewModelList by viewModel.channels.observeAsState()
    LazyHorizontalGrid(
        rows = GridCells.Fixed(gridColumns),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(verticalSpace),
    ) {
        // One grid cell per channel element; an empty list renders an empty grid with only the
        // horizontal content padding.
        items(viewModelList.elements) { item ->
            MultiplexDrawerItemView(item)
        }
    }
}
