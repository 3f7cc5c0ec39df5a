package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Composable

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
inline fun <reified S : VMDViewModel, reified P : VMDViewModel, reified E : VMDViewModel> VMDStateContent(
    stateViewModel: VMDStateViewModel<S, P, E>,
    noinline successContent: @Composable (S) -> Unit = { },
    noinline errorContent: @Composable (E) -> Unit = { },
    noinline pendingContent: @Composable (P) -> Unit = { }
) {
    // Success takes precedence over error, and error over pending, so a stale pending view model
    // is ignored once a result exists.
    SportsStateCrossfade(stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) {
        // The reified type checks pick the branch; if S, E and P share a type, the first matching
        // branch always wins.
        when (it) {
            is S -> successContent(it)
            is E -> errorContent(it)
            is P -> pendingContent(it)
        }
    }
}

@Composable
inline fun <reified S : VMDViewModel, reified P : VMDViewModel, reified E : VMDViewModel> VMDStateContentNoCrossfade(
    stateViewModel: VMDStateViewModel<S, P, E>,
    successContent: @Composable (S) -> Unit,
    errorContent: @Composable (E) -> Unit,
    pendingContent: @Composable (P) -> Unit
) {
    // Same precedence as the crossfade version, but switching state replaces the content
    // immediately with no animation.
    when (val viewModel = stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) {
        is S -> successContent(viewModel)
        is E -> errorContent(viewModel)
        is P -> pendingContent(viewModel)
    }
}
