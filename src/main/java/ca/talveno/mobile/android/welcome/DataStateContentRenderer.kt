package ca.talveno.mobile.android.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel

/**
 * Holds one Modifier for its lifetime, so every data state it draws gets the same layout.
 */
internal class DataStateContentRenderer(private val modifier: Modifier) {
    @Composable
    fun renderDataState(viewModel: AccountWelcomePageViewModel.DataStateViewModel) {
        AccountWelcomeDataView(viewModel, modifier)
    }
}
