package ca.talveno.mobile.android.fieldperformance

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden

class `TabIndicatorLambda`(
    private val tabs: State<VMDListViewModel<SportsIdentifiableButtonViewModel<*>>>,
) {
    @Composable
    fun drawIndicator(tabPositions: List<TabPosition>) {
        with(TabRowDefaults) {
            // indexOfFirst returns -1 when no tab is selected, and getOrNull(-1) is null, so the
            // hidden modifier applies.
            val selectedTab = tabs.value.elements.indexOfFirst { it.isSelected }

            // Hide the indicator when no tab is selected
            val modifier = tabPositions.getOrNull(selectedTab)?.let {
                Modifier.tabIndicatorOffset(it)
            } ?: Modifier.hidden(true)

            // A fixed 3dp bar in brand red under the selected tab.
            SecondaryIndicator(
                modifier = modifier,
                height = 3.dp,
                color = SportsTheme.colors.brandRedColor
            )
        }
    }
}
