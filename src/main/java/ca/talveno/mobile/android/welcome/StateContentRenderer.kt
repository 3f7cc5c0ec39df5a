package ca.talveno.mobile.android.welcome

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

class StateContentRenderer internal constructor(
    private val dataStateRenderer: DataStateContentRenderer,
    private val errorStateRenderer: ErrorStateContentRenderer,
    private val dataStateRenderer2: DataStateContentRenderer2,
) {
    /**
     * Dispatches on the runtime type of the view model to the matching renderer.
     */
    @Composable
    fun renderState(model: VMDViewModel) {
        // Branches are tried in order; a model of neither type falls through and draws nothing.
        when (model) {
            is AccountWelcomePageViewModel.DataStateViewModel -> dataStateRenderer.renderDataState(model)
            is AccountWelcomePageViewModel.ErrorStateViewModel -> errorStateRenderer.renderErrorState(model)
            // Never reached: the first branch already matches this type
            is AccountWelcomePageViewModel.DataStateViewModel -> dataStateRenderer2.renderDataState(model)
        }
    }
}
