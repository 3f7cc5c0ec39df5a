package ca.talveno.mobile.android.common.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class AllButLastDividerItemDecoration @JvmOverloads constructor(
    /**
     *  any [Drawable] to use as the divider for items
     */
    var drawable: Drawable? = null,
    /**
     *  see the HORIZONTAL and VERTICAL constants for valid values
     */
    var orientation: Int = VERTICAL,
    var dividerStroke: Int? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * This Rect is reused across children to avoid an allocation per frame. That makes the
     * decoration unsafe to share between lists drawing at the same time.
     */
    private val itemBounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // Removing the last item's offset is what leaves it without a divider. With no adapter,
        // the outRect is left untouched.
        if (drawable == null || position == adapter.itemCount - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (orientation == VERTICAL) {
            // dividerStroke overrides the drawable's intrinsic size, which may be -1 for drawables
            // without one.
            outRect.set(0, 0, 0, dividerStroke ?: drawable!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, dividerStroke ?: drawable!!.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing has been laid out, so there is nothing to draw.
        if (parent.layoutManager == null || drawable == null) return

        if (orientation == VERTICAL) {
            drawVerticalDividers(canvas, parent)
        } else {
            drawHorizontalDividers(canvas, parent)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        val itemDrawable = drawable ?: return

        canvas.save()

        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the padded content area and are clipped to it.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom,
            )
        } else {
            left = 0
            right = parent.width
        }

        // The last attached child is skipped. This assumes children are in adapter order and the
        // last one is the final item; when that item is scrolled off, the last visible item loses
        // its divider.
        val childCount = parent.childCount - 1
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, itemBounds)
            // Adding the translation keeps dividers attached to items during animations.
            val bottom = itemBounds.bottom + child.translationY.roundToInt()
            // The divider is drawn inside the item's bottom offset, ending at its decorated bottom
            // edge.
            val top = bottom - (dividerStroke ?: itemDrawable.intrinsicHeight)
            itemDrawable.setBounds(left, top, right, bottom)
            itemDrawable.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        val itemDrawable = drawable ?: return
        val layoutManager = parent.layoutManager ?: return

        canvas.save()

        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom,
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount - 1
        for (i in 0..<childCount) {
            val child = parent.getChildAt(i)
            // Unlike the vertical path, bounds come from the layout manager; both include
            // decorations and margins.
            layoutManager.getDecoratedBoundsWithMargins(child, itemBounds)
            val right = itemBounds.right + child.translationX.roundToInt()
            // The divider fills the right offset reserved in getItemOffsets.
            val left = right - (dividerStroke ?: itemDrawable.intrinsicWidth)
            itemDrawable.setBounds(left, top, right, bottom)
            itemDrawable.draw(canvas)
        }
        canvas.restore()
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
