package ca.talveno.mobile.android.extensions

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Distance to scroll so the item's midpoint lands at half the viewport end, e.g. offset 900, size
 * 200, viewport 1000 gives 900+100-500 = 500.
 */
private fun LazyListLayoutInfo.centerOffset(itemInfo: LazyListItemInfo) =
    itemInfo.offset + itemInfo.size / 2 - viewportEndOffset / 2

fun LazyListState.animateScrollAndCenterItem(index: Int, scope: CoroutineScope) {
    // Captured before launching, so it reflects the layout at call time.
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    scope.launch {
        if (itemInfo != null) {
            val offset = layoutInfo.centerOffset(itemInfo)
            animateScrollBy(offset.toFloat())
        } else {
            // An item not yet visible has no measured position, so jump to it first, then measure
            // and adjust without animation.
            scrollToItem(index)
            val updatedItemInfo =
                layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
            if (updatedItemInfo != null) {
                val offset = layoutInfo.centerOffset(updatedItemInfo)
                scrollToItem(index, offset)
            }
        }
    }
}
