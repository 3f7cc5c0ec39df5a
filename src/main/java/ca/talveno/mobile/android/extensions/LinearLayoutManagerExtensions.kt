package ca.talveno.mobile.android.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import ca.talveno.mobile.android.common.utils.SavedScrollPosition

fun LinearLayoutManager.saveVerticalScrollPosition(): SavedScrollPosition.Value {
    // Uses the last visible position even though the names say first.
    val firstVisibleItemPosition = findLastVisibleItemPosition()
    val firstVisibleView = findViewByPosition(firstVisibleItemPosition)
    // The view's y within the RecyclerView; 0 when the view is not laid out.
    val offset = firstVisibleView?.y?.toInt() ?: 0
    return SavedScrollPosition.Value(firstVisibleItemPosition, offset)
}
