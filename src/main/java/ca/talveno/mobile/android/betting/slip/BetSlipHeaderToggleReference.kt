package ca.talveno.mobile.android.betting.slip

import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel

private class BetSlipHeaderToggleReference(
    private val viewModel: BetSlipPageHeaderViewModel
) : () -> Unit {
    /**
     * Each call flips the header's visibility, so two calls leave it unchanged.
     */
    override fun invoke() {
        viewModel.toggleVisibility()
    }
}
