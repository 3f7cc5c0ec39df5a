package ca.talveno.mobile.android.betting.fab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Shared by the FAB size and the tooltip offsets; changing it moves the tooltip with the button.
 */
const val BET_SLIP_FAB_SIZE_DP = 56f
const val BET_SLIP_FAB_TOP_END_PADDING_DP = 12f

private fun currentViewModel(
    vm: State<BetSlipViewModel>,
): BetSlipViewModel = vm.value

@Composable
fun BetSlipFABView(betSlipViewModel: BetSlipViewModel) {
    // Every read goes through the observed state, so recomposition picks up changes to the view
    // model's properties instead of using values captured once.
    val viewModelState = betSlipViewModel.observeAsState()
    SportsTheme {
        // Visibility of the whole FAB, tooltip and badge is driven by the view model's hidden
        // flag, animating in and out together.
        AnimatedHiddenVisibility(currentViewModel(viewModelState)) {
            Box(contentAlignment = Alignment.BottomEnd) {
                // Keeps the onboarding tooltip just above the FAB
                Box(
                    modifier = Modifier.padding(
                        bottom = BET_SLIP_FAB_SIZE_DP.dp + BET_SLIP_FAB_TOP_END_PADDING_DP.dp - 4.dp,
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Tooltip end padding is the FAB's end padding plus half its width (12 + 56 /
                    // 2 = 40dp), so the tooltip's end edge or pointer lines up with the FAB's
                    // horizontal centre.
                    BetSlipOnboardingTooltipView(
                        onboardingViewModel = currentViewModel(viewModelState).onboardingPrompt,
                        arrowOffset = BET_SLIP_FAB_TOP_END_PADDING_DP.dp +
                            BET_SLIP_FAB_SIZE_DP.dp / 2f,
                        modifier = Modifier.widthIn(max = 320.dp),
                    )
                }
                // The 12dp top and end padding on the FAB leaves room in this box's top-end
                // corner, so the badge aligned TopEnd overlaps the FAB's upper-right edge instead
                // of sitting on its centre.
                Box(contentAlignment = Alignment.TopStart) {
                    FloatingActionButton(
                        onClick = { currentViewModel(viewModelState).actionBlock.invoke() },
                        modifier = Modifier
                            .padding(top = BET_SLIP_FAB_TOP_END_PADDING_DP.dp, end = BET_SLIP_FAB_TOP_END_PADDING_DP.dp)
                            .size(BET_SLIP_FAB_SIZE_DP.dp)
                            .semantics(mergeDescendants = true) {
                                // Semantics need a non-null String, so a missing accessibility
                                // label becomes an empty description rather than failing.
                                contentDescription = currentViewModel(viewModelState).buttonAccessibility.label ?: ""
                                role = Role.Button
                            },
                        shape = CircleShape,
                        containerColor = SportsTheme.colors.fanDuelPrimaryColor,
                    ) {
                        VMDImage(
                            viewModel = currentViewModel(viewModelState).betSlipBackground,
                            modifier = Modifier
                                .padding(12.dp)
                                .size(30.dp),
                        )
                    }
                    // Badge accessibility is replaced with its own text so the number is not read
                    // as separate image and text nodes.
                    BetSlipBadgeInfoView(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clearAndSetAccessibility(
                                currentViewModel(viewModelState).betSlipInfoNumberAccessibility,
                            ),
                        betSlipViewModel = currentViewModel(viewModelState),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun BetSlipFABViewPreview() {
    SportsPreview(false) {
        BetSlipFABView(
            betSlipViewModel = createBetSlipViewModel(),
        )
    }
}

@Composable
fun BetSlipBadgeInfoView(
    modifier: Modifier = Modifier,
    betSlipViewModel: BetSlipViewModel,
) {
    // Clipping keeps the badge background image and number inside a circle.
    Box(
        modifier = modifier.clip(CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        VMDImage(
            viewModel = betSlipViewModel.betSlipInfoBackground,
        )
        VMDText(
            viewModel = betSlipViewModel.betSlipInfoNumber,
            color = SportsTheme.colors.quaternaryTextColor,
            fontSize = 12.sp,
        )
    }
}
