package ca.talveno.mobile.android.favourites

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtara.media.sdk.extensions.lerp

class BottomSheetListItemDecoration(
    private val screenWidth: Float,
    private val listItemHeight: Float
) : RecyclerView.ItemDecoration() {
    var slideOffset = 0f

    private var cachedItemWidth: Int = 0
    private var cachedItemHeight: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return

        // Views not yet measured are skipped so a zero size is never cached.
        if (view.width == 0 || view.height == 0) return

        // The first measured size is kept as the collapsed size, because later sizes change as the
        // slide animates.
        if (cachedItemWidth == 0) cachedItemWidth = view.width
        if (cachedItemHeight == 0) cachedItemHeight = view.height

        // Offsets are relative to the first visible item, so the top row stays in place while the
        // rows below shift.
        val viewPosition = position - layoutManager.findFirstVisibleItemPosition()
        // Each row moves by its index times the interpolated height, scaled by slideOffset; at 0
        // every offset is 0.
        val animatedHeight = (lerp(cachedItemHeight.toFloat(), listItemHeight, slideOffset).toInt() * viewPosition * slideOffset).toInt()

        // Only rows after the first are shifted left, by up to a full screen width; the first row
        // and any rows above it are not shifted.
        outRect.left = -(screenWidth * viewPosition.coerceAtMost(1) * slideOffset).toInt()
        outRect.top = animatedHeight
        // The negative bottom cancels the top offset so the row keeps its own height.
        outRect.bottom = -animatedHeight
    }
}
