package com.evtara.media.sdk.viewmodel.welcome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartRestorePurchaseAction(
    private val viewModel: AccountWelcomeDataStateViewModelImpl,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Set before launching, so the spinner appears at once even if the scope dispatches the
        // restore later.
        viewModel.loadingState.value = true
        scope.launch {
            // Loading is cleared only when the callback runs; if it is never called, the button
            // stays in its loading state.
            viewModel.viewActions.restorePurchaseAction { viewModel.loadingState.value = false } }
    }

}
