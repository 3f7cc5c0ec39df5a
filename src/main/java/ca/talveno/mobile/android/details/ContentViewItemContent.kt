package ca.talveno.mobile.android.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesItemContent
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent

/**
 * Renders one group of futures rows, selected by index from the grouped entries.
 */
class ContentViewItemContent(
    private val groups: List<Map.Entry<String, FuturesItemContent>>,
    private val data: FuturesSectionContent.Data,
    private val model: BettingFuturesViewModel,
    private val pickerItem: State<Pair<String, String>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, groupIndex: Int) {
        val entry = groups[groupIndex]
        val groupingKey = entry.value.groupingKey
        // Groups without a grouping key get no header, only their rows.
        if (groupingKey != null) {
            GroupHeader(groupingKey)
        }
        // The first column gets a weight equal to the column count, every other column gets 1;
        // with 4 columns that is 4,1,1,1, so the first takes half the width.
        entry.value.items.forEachIndexed { index, futuresItem ->
            val weights = data.columns.mapIndexed { index, _ ->
                if (index == 0) data.columns.size.toFloat() else 1f
            }
            // Odd-numbered rows within a group are drawn as alternate rows, counting restarts at
            // zero in each group.
            val isAlternate = index % 2 != 0
            // Remembered per model so the same action instance is reused across recompositions
            // while the model is unchanged.
            val toggle = remember(model) { ToggleBetSelectionAction(model) }
            when (futuresItem) {
                is FuturesItemContent.FuturesItem.Player -> key(futuresItem.id) {
                    SimplePlayerTableRow(
                        futuresItem, weights, pickerItem.value.second, toggle, isAlternate,
                        isLoading = data.isLoading
                    )
                }
                is FuturesItemContent.FuturesItem.Team -> key(futuresItem.id) {
                    SimpleTableRow(
                        futuresItem, weights, pickerItem.value.second, toggle, isAlternate,
                        isLoading = data.isLoading
                    )
                }
            }
        }
    }
}
