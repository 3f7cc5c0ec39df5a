package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

/**
 * Adapts a per-entry span selector to the grid's index-based span callback, running it in the
 * grid's span scope for the entry at that index.
 */
internal class BetEntriesSpanItems(
    private val spanSelector: (LazyGridItemSpanScope.(BetSlipPageBetEntryViewModel) -> GridItemSpan),
    private val items: List<BetSlipPageBetEntryViewModel>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanSelector(span, items[index])
    }
}
