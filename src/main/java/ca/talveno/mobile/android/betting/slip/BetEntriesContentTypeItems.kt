package ca.talveno.mobile.android.betting.slip

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

/**
 * Maps a grid index to the entry's content type; a null result puts that entry in the shared
 * default pool.
 */
internal class BetEntriesContentTypeItems(
    private val contentTypeSelector: (BetSlipPageBetEntryViewModel) -> Any?,
    private val items: List<BetSlipPageBetEntryViewModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentTypeSelector(items[index])
    }
}
