package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

@OptIn(ExperimentalFoundationApi::class)
internal class BetEntriesItemContent(
    private val items: List<BetSlipPageBetEntryViewModel>,
    private val firstIndex: Int,
    private val lastIndex: Int
) {
    /**
     * Picks the dismissible view only when firstIndex equals lastIndex, so a range holding a
     * single entry is swipeable and wider ranges are not.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val model = items[index]
        with(scope) {
            // Placement animation needs the item scope, so the modifier is built inside it and
            // then handed on.
            Modifier.animateItemPlacement()
        }.let {
            if (firstIndex == lastIndex) {
                DismissibleBetEntryView(
                    betEntryViewModel = model,
                    modifier = it
                )
            } else {
                BetEntryView(
                    betEntryViewModel = model,
                    modifier = it
                )
            }
        }
    }
}
