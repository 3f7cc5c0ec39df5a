package ca.talveno.mobile.android.betting.slip

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel

/**
 * Gives every bet entry a null content type, so all entries share one reuse pool in the lazy grid.
 */
internal object BetEntriesNullKey : (BetSlipPageBetEntryViewModel) -> Any? {
    override fun invoke(item: BetSlipPageBetEntryViewModel): Any? {
        return null
    }
}
