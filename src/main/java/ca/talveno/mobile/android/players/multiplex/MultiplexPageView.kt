package ca.talveno.mobile.android.players.multiplex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.common.composable.rememberLocationState
import ca.talveno.mobile.android.common.utils.isTablet
import ca.talveno.mobile.android.players.multiplex.drawer.MultiplexDrawerToastView
import ca.talveno.mobile.android.players.multiplex.drawer.MultiplexDrawerView
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MultiPlexPageView(
    multiplexViewModel: MultiplexViewModel,
    analyticsContext: AnalyticsContext?,
    orientationFlow: StateFlow<Orientation>,
    requiresLocationFlow: StateFlow<Boolean>,
) {
    val viewModel by multiplexViewModel.observeAsState()
    // On tablets the button text is 18sp with a 30dp icon; on other devices it is 14sp with a 25dp
    // icon.
    val tablet = isTablet()
    val textSize = if (tablet) 18.sp else 14.sp
    val imageSize = if (tablet) 30.dp else 25.dp
    val locationState = rememberLocationState(requiresLocationFlow)
    var orientation by rememberSaveable { mutableStateOf<Orientation?>(null) }
    // Everything below is drawn inside SportsTheme called with true, so the colors and typography
    // read from it come from that variant.
    SportsTheme(true) {
        val lifecycleOwner = LocalLifecycleOwner.current
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The navigation bar is shown or hidden by the manage button's visibility, not by a
            // flag of the navigation bar itself, so both appear and vanish together.
            HiddenAsGone(
                viewModel = viewModel.manageButton
            ) {
                VMDNavigationBarView(
                    navigationBarViewModel = viewModel.navigationBar
                )
            }
            // Keyed on Unit, so the collector starts once and survives recomposition; it is
            // cancelled only when this composable leaves the composition.
            LaunchedEffect(Unit) {
                requiresLocationFlow.collect {
                    if (it) {
                        // Starts a location request; its outcome is read through getLocationResult
                        locationState.getCurrentUserLocation()
                    }
                }
            }
            // Mirrors the flow into saveable state, which starts as null until the first emission
            // arrives. The grid view receives orientationFlow itself, not this copy.
            LaunchedEffect(Unit) {
                orientationFlow.collect {
                    orientation = it
                }
            }
            // Weight 1 gives this box all the height left below the navigation bar. The drawer and
            // the toast are drawn after the grid column, so they stack on top of it.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The factory runs once, so the grid view keeps the view model and lifecycle
                    // owner it was built with. Later changes reach it only through update, which
                    // calls bindViewModel again on each recomposition that touches the values read
                    // inside it.
                    AndroidView(
                        factory = {
                            MultiplexGridView(
                                context = it,
                                analyticsContext = analyticsContext,
                                viewLifecycleOwner = lifecycleOwner,
                                multiplexViewModel = viewModel
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1f),
                        update = { gridView -> gridView.bindViewModel(
                                viewModel.grid,
                                viewModel.drawer,
                                orientationFlow,
                                lifecycleOwner,
                                locationState.getLocationResult() ?: UserLocationRequestResult.NotAvailable,
                                tablet,
                            )
                        }
                    )
                    // The manage button takes its natural height below the grid; the grid's weight
                    // fills the rest of the column.
                    HiddenAsGone(viewModel.manageButton) {
                        SportsVMDFilledButton(
                            viewModel = viewModel.manageButton,
                            modifier = Modifier.padding(vertical = 18.dp),
                            colors = primaryFilledColors().copy(
                                containerColor = SportsTheme.colors.septenaryBackgroundColor,
                                contentColor = SportsTheme.colors.primaryTextColor,
                            ),
                            values = PaddingValues(
                                horizontal = 12.dp,
                                vertical = 6.dp
                            ),
                        ) { iconMessageContent ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                Image(
                                    painter = painterResource(iconMessageContent.image),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(imageSize),
                                    contentScale = ContentScale.Fit
                                )

                                Text(
                                    text = iconMessageContent.text,
                                    fontSize = textSize,
                                    style = SportsTheme.typography.alternateBold,
                                )
                            }
                        }
                    }
                }
                MultiplexDrawerView(
                    multiplexDrawerViewModel = viewModel.drawer,
                )
                val multiplexDrawerToastViewModel by viewModel.drawer.toastViewModel.observeAsState()
                // The bottom padding of 78dp lifts the toast off the bottom edge. The width is
                // capped at 560dp so the toast does not stretch across wide tablet screens.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 78.dp)
                        .widthIn(max = 560.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Fades the toast in and out according to the toast view model's hidden state
                    // instead of removing it at once.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = !multiplexDrawerToastViewModel.isHidden,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        MultiplexDrawerToastView(
                            toastViewModel = multiplexDrawerToastViewModel,
                        )
                    }
                }
            }
        }
    }
}
