package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.common.composable.VMDStateContent
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

import kotlinx.coroutines.flow.Flow

import kotlin.math.hypot
import kotlin.math.max

/**
 * The bet slip page. It opens as a circle growing from the slip button's centre ([centerX],
 * [centerY], in pixels) over a dimmed background; an item of [backFlow] plays the same animation
 * backwards and [onFinishActivity] is called once the slip is hidden.
 */
@Composable
fun BettingPageSlipView(
    viewModel: BetSlipPageViewModel,
    centerX: Int,
    centerY: Int,
    backFlow: Flow<Any?>,
    onFinishActivity: () -> Unit
) {
    val vm by viewModel.observeAsState()
    val expandedHeader by viewModel.expandedHeaderViewModel.observeAsState()

    var visible by remember { mutableStateOf(false) }
    var closing by remember { mutableStateOf(false) }
    // Starting hidden and turning visible after the first composition is what makes the opening
    // animation play.
    LaunchedEffect(Unit) { visible = true }
    LaunchedEffect(backFlow) {
        // Every item of the flow closes the slip, and a repeated item only sets the same states
        // again.
        backFlow.collect {
            // Marks that a hidden state now means "closed", so the effect below can tell it from
            // "not opened yet".
            closing = true
            visible = false
        }
    }

    val transition = updateTransition(targetState = visible, label = "BettingPageSlip")
    // The dim fades over 200 ms after a 50 ms delay, in both directions.
    val backgroundColor by transition.animateColor(
        transitionSpec = { tween(durationMillis = 200, delayMillis = 50, easing = FastOutLinearInEasing) },
        label = "background"
    ) { shown -> if (shown) Color.Black.copy(alpha = 0.5f) else Color.Transparent }
    val revealProgress by transition.animateFloat(
        transitionSpec = {
            if (targetState) {
                // Opening: the circle starts growing 100 ms in, after the dim has begun, and slows
                // as it ends.
                tween(durationMillis = 200, delayMillis = 100, easing = LinearOutSlowInEasing)
            } else {
                // Closing: the circle shrinks at once and speeds up, so the page leaves quickly.
                tween(durationMillis = 200, delayMillis = 0, easing = FastOutLinearInEasing)
            }
        },
        label = "reveal"
    ) { shown -> if (shown) 1f else 0f }

    // currentState turns false only once the closing animation has ended, so the page finishes
    // after the slip is fully hidden; before opening, closing is still false and nothing finishes.
    LaunchedEffect(closing, transition.currentState) {
        if (closing && !transition.currentState) {
            onFinishActivity()
        }
    }

    // A new shape for each progress value, since the clip is redrawn only when its shape changes.
    val revealShape = remember(centerX, centerY, revealProgress) {
        GenericShape { size, _ ->
            val x = centerX.toFloat()
            val y = centerY.toFloat()
            // The radius reaches the corner farthest from the centre, so at progress 1 the circle
            // covers the whole page. Example: centre (100, 300) on 1080 × 1920 gives hypot(980,
            // 1620) ≈ 1893.
            val maxRadius = hypot(max(x, size.width - x), max(y, size.height - y))
            addOval(Rect(center = Offset(x, y), radius = maxRadius * revealProgress))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Clipping comes before the background so the page colour fills only the circle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(revealShape)
                .background(SportsTheme.colors.primaryBackgroundColor)
                .alpha(revealProgress)
        ) {
            VMDNavigationBarView(navigationBarViewModel = vm.navigationBarViewModel)
            BettingSlipHeaderView(pageHeaderViewModel = vm.headerViewModel)
            Box(modifier = Modifier.fillMaxSize()) {
                VMDStateContent(
                    stateViewModel = vm.stateViewModel,
                    successContent = { BetSlipPageContent(it) },
                    errorContent = { GenericRetryableErrorView(genericErrorViewModel = it) }
                )
                // The expandable header lies over the content while it is expanded.
                if (!expandedHeader.isHidden) {
                    BettingSlipHeaderView(
                        pageHeaderViewModel = vm.expandedHeaderViewModel,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        BettingSlipSettingsPopUpView(
            modifier = Modifier.align(Alignment.TopEnd),
            settingsPopUpViewModel = vm.navigationBarSettingsPopUpViewModel
        )
    }
}

/**
 * The slip's content: an empty slip or its bets.
 */
@Composable
fun BetSlipPageContent(viewModel: BetSlipPageContentViewModel) {
    // Any other content kind draws nothing.
    when (viewModel) {
        is BetSlipPageEmptyContentViewModel -> BettingSlipEmptyContentView(viewModel)
        is BetSlipPageValueContentViewModel -> BettingSlipValueContentView(viewModel)
        else -> {}
    }
}
