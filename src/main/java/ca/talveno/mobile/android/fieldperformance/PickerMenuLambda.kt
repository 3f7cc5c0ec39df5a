package ca.talveno.mobile.android.fieldperformance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders one row of the category picker dropdown; the shared state flag holds whether the menu is
 * expanded.
 */
class `PickerMenuLambda`(
    private val model: FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
    private val state: MutableState<Boolean>,
) {
    @Composable
    fun invoke(
        columnScope: ColumnScope,
        item: VMDContentPickerItemViewModelImpl<VMDTextContent>,
        index: Int,
    ) {
        // Item content is read as VMDTextContent, so an item with any other content type throws
        // ClassCastException during composition.
        VMDDropDownMenuItem(
            viewModel = this.model.categoryPicker,
            item = item,
            index = index,
            // Toggles the menu's expanded state
            onClick = remember { { state.value = !state.value } },
            content = {
                Text(
                    text = item.content.text,
                    color = SportsTheme.colors.primaryTextColor,
                    style = SportsTheme.typography.alternateMedium,
                )
            },
        )
    }
}
