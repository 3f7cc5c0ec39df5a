package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

internal class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onChanged: () -> Unit,
    private val color: Color,
    private val betEntryState: State<BetSlipPageBetEntryViewModel>
) {
    @Composable
    fun composeContent() {
        // The helpers hash is kept before reset so a change in helpers made during this pass can
        // be detected afterwards.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // Refs come after reset, so each composition starts from a fresh set of references.
        val (betEntry, liveEventsIconsWrapper) = scope.createRefs()
        val paddedModifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 4.dp,
            bottom = 0.dp
        )
        // The 4dp end padding keeps a gap between the entry and the icons it is constrained
        // against.
        val constrainedModifier1 = with(scope) {
            paddedModifier.constrainAs(
                ref = betEntry,
                constrainBlock = ConstrainFillWidth(reference = liveEventsIconsWrapper)
            )
        }
        // The when covers both entry data kinds; an unmatched kind renders no entry view.
        when(val betEntryData = betEntryState.currentBetEntry.betEntryDataViewModel) {
            is BetSlipPageBetEntryViewModel.BetEntryDataViewModel.TeamEntityEntryDataViewModel -> TeamEntityBetView(
                viewModel = betEntryData,
                modifier = constrainedModifier1,
                textColor = color
            )
            is BetSlipPageBetEntryViewModel.BetEntryDataViewModel.MatchupEntryDataViewModel -> MatchupBetView(
                viewModel = betEntryData,
                modifier = constrainedModifier1,
                textColor = color
            )
            // We don't have a default type as all types has been added
        }
        LiveEventIconsRow(
            viewModel = betEntryState.currentBetEntry,
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = liveEventsIconsWrapper,
                    constrainBlock = ConstrainTopBottomEnd
                )
            }
        )
        // A changed helpers hash means the constraints differ from the last pass, so onChanged
        // forces the layout to be measured again.
        if (scope.helpersHashCode != helpersHashCode) {
            onChanged() // Layout invalidation
        }
    }
}
