package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource

import ca.talveno.mobile.android.R

import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

/**
 * Renders the debug test buttons as a vertical list; nothing is drawn when the list itself is
 * hidden.
 */
@Composable
fun DebugTestButtons(
    viewModel: VMDListViewModel<IdentifiableViewModelWrapper<VMDButtonViewModel<ColoredTextContent>>>
) {
    val observedViewModel by viewModel.observeAsState()
    if (observedViewModel.isHidden) {
        return
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.debug_item_spacing)),
        horizontalAlignment = Alignment.Start
    ) {
        // Hidden buttons are dropped here, so they take no slot and add no spacing gap between
        // visible ones.
        observedViewModel.elements
            .filter { !it.viewModel.isHidden }
            .forEach { DebugButton(it.viewModel) }
    }
}
