/*
 * Shows the expired-bet text of whichever entry the state holds, reading it through
 * betEntryState.currentBetEntry during composition rather than at construction, so one instance
 * keeps showing the current entry's label.
 */
package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Private to this file, so only code in this file can create it.
 */
private class ExpiredBetLabelContent(
    private val betEntryState: State<BetSlipPageBetEntryViewModel>
) {
    @Composable
    fun composeExpiredBetLabel() {
        // Shows the expired label at 20sp in the brand red, in the theme's primary bold style.
        VMDText(
            text = betEntryState.currentBetEntry.expiredBetLabel,
            color = SportsTheme.colors.brandRedColor,
            fontSize = 20.sp,
            viewModel = SportsTheme.typography.primaryBold
        )
    }
}
