package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPagePendingContentViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Picks one slot by the runtime type of the view model; any other type draws nothing.
 */
class VmdStateContentSwitch(
    private val contentSlot: (BetSlipPageContentViewModel, Composer, Int) -> Unit,
    private val errorSlot: (GenericErrorViewModel, Composer, Int) -> Unit,
    private val pendingSlot: (BetSlipPagePendingContentViewModel, Composer, Int) -> Unit,
) : (VMDViewModel, Composer, Int) -> Unit {
    @Composable
    override fun invoke(model: VMDViewModel, composer: Composer, i: Int) {
        // Trace events are only paired when tracing is active, so the check runs again before
        // ending.
        if (isTraceInProgress()) {
            traceEventStart(
                -614212782,
                i,
                -1,
                "ca.talveno.mobile.android.common.composable.VMDStateContent.<anonymous> (VMDStateContent.kt:14)",
            )
        }
        // Each branch has its own group key, so switching type discards the old branch's state
        // instead of reusing it.
        when (model) {
            is BetSlipPageContentViewModel -> {
                composer.startReplaceGroup(1325736406)
                // Zero flags means nothing is marked as unchanged, so the slot always recomposes
                // its content.
                contentSlot(model, composer, 0)
                composer.endReplaceGroup()
            }

            is GenericErrorViewModel -> {
                composer.startReplaceGroup(1325737972)
                errorSlot(model, composer, 0)
                composer.endReplaceGroup()
            }

            is BetSlipPagePendingContentViewModel -> {
                composer.startReplaceGroup(1325739478)
                pendingSlot(model, composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                composer.startReplaceGroup(-1851712312)
                composer.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
