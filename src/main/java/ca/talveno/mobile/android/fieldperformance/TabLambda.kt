package ca.talveno.mobile.android.fieldperformance

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

class `TabLambda`(
    private val tabs: State<VMDListViewModel<SportsIdentifiableButtonViewModel<*>>>,
    private val model: FieldPerformanceWidgetContentViewModel.SuccessStateViewModel,
) {

    private fun unwrapTabs(tabs: State<VMDListViewModel<SportsIdentifiableButtonViewModel<*>>>) = tabs.value

    @Composable
    fun renderTabs() {
        // One Tab per element; each observes its own button view model, so selection and label
        // recompose when that button changes.
        unwrapTabs(tabs).elements.forEach { viewModel ->
            val state = viewModel.observeAsState()
            Tab(
                selected = readButton(state).isSelected,
                onClick = remember(state) { { state.onClick() } },
                text = {
                    Text(
                        text = (state.selectedButton.content as VMDTextContent).text,
                        modifier = Modifier.loadingPlaceholder(model.isLoading),
                        color = if (state.selectedButton.isSelected) {
                            SportsTheme.colors.brandRedTextColor
                        } else {
                            SportsTheme.colors.secondaryTextColor
                        },
                        fontFamily = alternateCondensed,
                        fontSize = 14.sp,
                    )
                }
            )
        }
    }

    companion object {
        private val State<*>.selectedButton: SportsIdentifiableButtonViewModel<*>
            get() = readButton(this)

        private fun State<*>.onClick() {
            readButton(this).actionBlock()
        }

        /**
         * Unchecked cast: any State whose value is not a SportsIdentifiableButtonViewModel throws
         * ClassCastException.
         */
        private fun readButton(state: State<*>): SportsIdentifiableButtonViewModel<*> {
            return state.value as SportsIdentifiableButtonViewModel<*>
        }
    }
}
