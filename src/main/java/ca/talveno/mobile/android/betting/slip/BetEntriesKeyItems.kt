package ca.talveno.mobile.android.betting.slip

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

/**
 * Maps a grid index to the key for that entry; the index must lie within items or the lookup
 * throws.
 */
internal class BetEntriesKeyItems(
    private val keySelector: (BetSlipPageBetEntryViewModel) -> Any,
    private val items: List<BetSlipPageBetEntryViewModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keySelector(items[index])
    }
}
