package ca.talveno.mobile.android.betting.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

import kotlinx.coroutines.delay

private val TooltipPadding = 16.dp

private val TooltipSpacing = 8.dp

private val SmallSpacing = 6.dp

@Composable
fun BetSlipOnboardingTooltipView(
    onboardingViewModel: BetSlipOnboardingViewModel,
    arrowOffset: Dp,
    modifier: Modifier = Modifier,
) {
    val viewModel by onboardingViewModel.observeAsState()
    // Starts false so that AnimatedVisibility sees a change from hidden to shown and plays the
    // enter animation, rather than showing the tooltip at once on first composition.
    var isVisible by remember { mutableStateOf(false) }

    // Keyed on Unit, so the 500 ms delay runs once while this composable stays composed and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        delay(500)
        isVisible = true
    }
    // Shown only after the delay has passed and while the view model is not hidden. It slides down
    // from a fifth of its own height above (e.g. 200 px tall starts at -40 px) and fades in, but
    // only fades out.
    AnimatedVisibility(
        isVisible && !viewModel.isHidden,
        enter = slideInVertically(
            animationSpec = spring(
                stiffness = Spring.StiffnessMedium,
                visibilityThreshold = IntOffset.VisibilityThreshold,
            ),
            initialOffsetY = { -it / 5 },
        ) + fadeIn(animationSpec = spring(stiffness = Spring.StiffnessMedium)),
        exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessMedium)),
        label = "BetSlipOnboardingTooltipAnimatedVisibility",
    ) {
        // Remembered inside the animated content, so a new requester is created each time the
        // content enters again.
        val focusRequester = remember { FocusRequester() }
        // Move focus to the tooltip once it is shown and release it after it exits
        LaunchedEffect(this.transition) {
            snapshotFlow { this@AnimatedVisibility.transition.currentState }.collect { transitionState ->
                when (transitionState) {
                    // No action is taken here. Focus is requested only once the transition settles
                    // on Visible, after the enter animation.
                    EnterExitState.PreEnter -> {
                    }

                    EnterExitState.Visible -> focusRequester.requestFocus()
                    EnterExitState.PostExit -> focusRequester.freeFocus()
                }
            }
        }
        Surface(
            modifier = modifier
                .focusable()
                .focusRequester(focusRequester)
                .semantics(mergeDescendants = true) { popup() },
            shape = BubbleShape(arrowOffset),
            color = SportsTheme.colors.primaryBackgroundColor,
            tonalElevation = 8.dp,
            shadowElevation = 8.dp,
            border = BorderStroke(1.dp, SportsTheme.colors.secondaryBackgroundColor),
        ) {
            // Padding is 16 dp on every side plus 8 dp more at the bottom, so 24 dp in total
            // there.
            Column(
                modifier = modifier
                    .padding(TooltipPadding)
                    .padding(bottom = TooltipSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VMDText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    viewModel.title,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 16.sp,
                    style = SportsTheme.typography.primaryBold,
                )
                // 5 dp gap below the title.
                VMDText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SmallSpacing - 1.dp),
                    viewModel.description,
                    color = SportsTheme.colors.primaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
                // The 16 dp gap separates the buttons from the text. SpaceBetween puts skip at the
                // start and continue at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = TooltipSpacing * 2),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    ActionButton(
                        model = viewModel.skipButton,
                        containerColor = SportsTheme.colors.quinaryBackgroundColor,
                        contentColor = SportsTheme.colors.primaryTextColor,
                    )
                    ActionButton(
                        model = viewModel.continueButton,
                        containerColor = SportsTheme.colors.brandRedColor,
                        contentColor = SportsTheme.colors.quaternaryTextColor,
                    )
                }
            }
        }
    }
}

@Composable
private fun ActionButton(
    model: VMDButtonViewModel<VMDTextContent>,
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    // The colors copy the primary filled set with only the container and content colors replaced.
    // The label gets the content color directly as well.
    SportsVMDFilledButton(
        viewModel = model,
        modifier = modifier.heightIn(min = 24.dp),
        colors = primaryFilledColors().copy(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
    ) { content ->
        Text(
            text = content.text,
            color = contentColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.primaryBold,
        )
    }
}
