package ca.talveno.mobile.android.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.SportsDropdownMenu
import ca.talveno.mobile.android.common.composable.SportsTabRow
import ca.talveno.mobile.android.ui.components.SportsErrorView

import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesContent
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent

internal class FuturesTabsContent(
    private val model: BettingFuturesViewModel
) {
    @Composable
    fun content() {
        val content = model.content.collectAsState().unwrapContent()
        val tabIndex = model.selectedTabIndex.collectAsState().unwrapTabIndex()
        val tabList = content.sections.map { it.sectionTitle }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SportsTabRow(
                tabList,
                tabIndex,
                { index -> model.updateSelectedTabIndex(index) },
                showPlaceholder = false
            )
            Spacer(Modifier.height(16.dp))
            // getOrNull keeps an out-of-range tab index, such as one kept after the sections
            // shrink, from throwing; nothing is drawn below the tabs then.
            val selectedSection = content.sections.getOrNull(tabIndex)
            if (selectedSection != null) {
                // Collected only for the selected section, so the picker follows whichever tab is
                // active.
                val pickerItem = selectedSection.selectedPickerItem.collectAsState().unwrapPickerItem()
                SportsDropdownMenu(
                    selectedSection.pickerItems.map { it.second },
                    pickerItem.second,
                    { item -> selectedSection.onPickerItemSelected(model, item) },
                    selectedSection.pickerIcon
                )
                Spacer(Modifier.height(16.dp))
                // A Data section shows its table; an Error section shows only the error view,
                // still under the tabs and picker.
                when (selectedSection) {
                    is FuturesSectionContent.Data -> ContentView(
                        selectedSection,
                        model
                    )
                    is FuturesSectionContent.Error -> SportsErrorView(
                        selectedSection.error,
                        Modifier
                            .fillMaxSize()
                    )
                }
            }
        }
    }

    // helpers

    private fun State<FuturesContent>.unwrapContent() = value

    private fun State<Int>.unwrapTabIndex() = value

    private fun State<Pair<String, String>>.unwrapPickerItem() = value

    private fun FuturesSectionContent.onPickerItemSelected(
        model: BettingFuturesViewModel,
        item: String
    ) {
        // Matched by display label; if no entry has that label the selection is left unchanged,
        // and with duplicate labels the first match wins.
        pickerItems.find { it.second == item }?.let {
            model.updateSelectedPickerItem(it)
        }
    }
}
