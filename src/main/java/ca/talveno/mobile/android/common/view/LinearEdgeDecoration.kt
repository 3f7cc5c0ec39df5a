package ca.talveno.mobile.android.common.view

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds start padding before the first item and end padding after the last one, along the given
 * orientation.
 */
class LinearEdgeDecoration(
    @Px
    var startPadding: Int = 0,
    @Px
    var endPadding: Int = startPadding,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val inverted: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * Writing this sets both edges to the same value; reading it returns the last value written,
     * not the current start or end padding.
     */
    var padding: Int = 0
        set(value) {
            field = value

            startPadding = value
            endPadding = value
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager ?: return

        // The adapter position is used rather than the layout position, so items not yet bound
        // return NO_POSITION and get no offset.
        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        val itemCount = layoutManager.itemCount

        // Middle items keep the offsets from super. A single item is position 0, so it gets only
        // the start padding.
        if (position == RecyclerView.NO_POSITION
            || itemCount == 0
            || (position > 0 && position < itemCount - 1)
        ) {
            return
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            when (position) {
                0 -> {
                    // Inverted puts the start padding on the right, e.g. for a reversed layout.
                    if (!inverted) {
                        outRect.left = startPadding
                    } else {
                        outRect.right = startPadding
                    }
                }

                itemCount - 1 -> {
                    if (!inverted) {
                        outRect.right = endPadding
                    } else {
                        outRect.left = endPadding
                    }
                }
                else -> Unit
            }
        } else {
            when (position) {
                0 -> if (!inverted) outRect.top = startPadding else outRect.bottom = startPadding
                itemCount - 1 -> if (!inverted) outRect.bottom = endPadding else outRect.top = endPadding
                else -> {}
            }
        }
    }
}
