package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.secondaryTextFieldColors
import com.evtara.media.sdk.declarativeviewmodel.components.IdentifiableViewModelWrapper
import com.evtara.media.sdk.declarativeviewmodel.components.TextFieldAndButtonViewModel
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextField

/**
 * Each entry pairs a single-line text field with the button beside it.
 */
@Composable
fun DebugOverridableActionButtons(
    viewModel: VMDListViewModel<IdentifiableViewModelWrapper<TextFieldAndButtonViewModel<ColoredTextContent>>>
) {
    val state by viewModel.observeAsState()

    // The whole list is dropped when the list view model is hidden, including any visible items it
    // contains.
    if (state.isHidden) return
    Column(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.debug_item_spacing)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows whose inner view model is hidden are skipped, so an empty or fully hidden list
        // draws an empty column rather than placeholder rows.
        state.elements.filter { !it.viewModel.isHidden }.forEach { wrapper ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The text field and the button both take weight 1f, so each gets half the row
                // width; fillMaxWidth alone would let the first child take the whole row.
                VMDTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    viewModel = wrapper.viewModel.textField,
                    singleLine = true,
                    colors = secondaryTextFieldColors()
                )
                DebugButton(
                    model = wrapper.viewModel.button,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        }
    }
}
