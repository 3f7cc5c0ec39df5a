package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

private class OddsLabelValuesContent(
    private val betEntryState: State<BetSlipPageBetEntryViewModel>,
    private val boxScope: BoxScope
) {
    @Composable
    fun composeOddsLabels() {
        // Up to three odds labels go left, centre and right; any label past the third has no
        // alignment and is skipped.
        val alignments = listOf(
            Alignment.CenterStart,
            Alignment.Center,
            Alignment.CenterEnd
        )
        // Read through the state so a change of entry recomposes the labels.
        val oddsLabelValues = betEntryState.currentBetEntry.oddsLabelValueList.elements
        oddsLabelValues.forEachIndexed { i, model ->
            alignments.getOrNull(i)?.let { alignment ->
                with(boxScope) {
                    BettingSlipOddLabelValueView(
                        oddLabelValueViewModel = model,
                        modifier = Modifier.align(alignment = alignment)
                    )
                }
            }
        }
    }
}
