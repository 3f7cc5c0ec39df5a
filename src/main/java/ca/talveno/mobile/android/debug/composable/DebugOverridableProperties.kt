package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.declarativeviewmodel.debug.OverridePropertyListItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun DebugOverridableProperties(model: VMDListViewModel<OverridePropertyListItemViewModel>?) {
    // With a null model nothing is composed, and no state is observed.
    val state = model?.observeAsState() ?: return
    Column(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.debug_item_spacing)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Items are drawn in list order with none filtered out, unlike the action buttons list.
        state.value.elements.forEach {
            DebugOverridableProperty(viewModel = it)
        }
    }
}
