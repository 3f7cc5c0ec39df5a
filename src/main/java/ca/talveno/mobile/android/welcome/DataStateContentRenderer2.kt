package ca.talveno.mobile.android.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel

/**
 * Draws data states exactly like DataStateContentRenderer, with its own Modifier.
 */
internal class DataStateContentRenderer2(private val modifier: Modifier) {
    @Composable
    fun renderDataState(viewModel: AccountWelcomePageViewModel.DataStateViewModel) {
        AccountWelcomeDataView(viewModel, modifier)
    }
}
