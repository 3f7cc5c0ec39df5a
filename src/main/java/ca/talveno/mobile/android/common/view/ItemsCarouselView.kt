package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import ca.talveno.mobile.android.R

import com.dralanor.coffeeshop.extensions.resDimen

/**
 * Horizontal list whose first and last items are padded so a main tile can be centred; the padding
 * follows the measured width.
 */
class ItemsCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastWidth = 0
    private var lastHeight = 0

    private val itemMargin = resDimen(R.dimen.item_carousel_margin)
    private val edgeDecoration = LinearEdgeDecoration(orientation = RecyclerView.HORIZONTAL)

    init {
        addItemDecoration(HorizontalLinearItemDecorator(itemMargin))
        addItemDecoration(edgeDecoration)
    }

    // Pads the first and last items so that a main tile can sit in the middle of the view
    private fun updatePadding() {
        // For example a 1080 px view and a 600 px tile give 240 px on each edge; a tile wider than
        // the view gives a negative offset.
        val padding = (measuredWidth - resDimen(R.dimen.carousel_main_tile_width)) / 2
        edgeDecoration.padding = padding
        // Offsets are cached per item, so without this the new padding would not reach items
        // already laid out.
        invalidateItemDecorations()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // Recomputing only on a size change keeps repeated measure passes from invalidating the
        // decorations every time.
        if (measuredWidth != lastWidth || measuredHeight != lastHeight) {
            lastWidth = measuredWidth
            lastHeight = measuredHeight

            updatePadding()
        }
    }

    fun scrollToTile(index: Int) {
        // Does nothing until a layout manager is set.
        layoutManager?.smoothScrollToPosition(this, null, index)
    }
}
