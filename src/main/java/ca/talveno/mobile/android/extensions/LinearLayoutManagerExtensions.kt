package ca.talveno.mobile.android.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import ca.talveno.mobile.android.common.utils.SavedScrollPosition

fun LinearLayoutManager.saveVerticalScrollPosition(): SavedScrollPosition.Value {
    // Uses the last visible position, not the first.
    val lastVisibleItemPosition = findLastVisibleItemPosition()
    val lastVisibleView = findViewByPosition(lastVisibleItemPosition)
    // The view's y within the RecyclerView; 0 when the view is not laid out.
    val offset = lastVisibleView?.y?.toInt() ?: 0
    return SavedScrollPosition.Value(lastVisibleItemPosition, offset)
}
