package ca.talveno.mobile.android.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesItemContent
import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent

/**
 * One group of the futures list: its header, when it has a grouping key, and its rows, drawn by
 * [ContentViewItemContent] with the picker selection of the section.
 */
@Composable
internal fun LazyItemScope.FuturesGroupContent(
    entry: Map.Entry<String, FuturesItemContent>,
    data: FuturesSectionContent.Data,
    viewModel: BettingFuturesViewModel,
    pickerItem: Pair<String, String>
) {
    // rememberUpdatedState keeps one State across recompositions, so the content reads the latest
    // pickerItem without being rebuilt.
    val pickerItemState = rememberUpdatedState(pickerItem)
    // The single entry is wrapped in a one-item list and drawn as index 0 within this item's
    // scope.
    ContentViewItemContent(listOf(entry), data, viewModel, pickerItemState).invoke(this, 0)
}
