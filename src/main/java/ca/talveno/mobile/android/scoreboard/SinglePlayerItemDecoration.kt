package ca.talveno.mobile.android.scoreboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.scoreboard.adapter.player.ScoreboardPlayerListAdapter
import com.dralanor.coffeeshop.extensions.dpToPx

class SinglePlayerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    var divider: Drawable = ColorDrawable(context.getColor(R.color.quinaryDividerColor))

    companion object {
        // One dp converted to pixels, for example 3 px on a 3x-density screen.
        private val dividerHeight = 1.dpToPx
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Any other adapter type gets no gap, so the decoration does nothing outside a player
        // list.
        val adapter = parent.adapter as? ScoreboardPlayerListAdapter ?: return
        val itemPosition = parent.getChildAdapterPosition(view)
        // The gap is only reserved here; onDraw paints the divider into this same strip, so both
        // must use one test.
        if (adapter.shouldAddGapAfterItem(itemPosition)) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int

        left = parent.paddingLeft
        right = parent.width - parent.paddingRight

        for (view in parent.children) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Checked per child; with a mismatched adapter nothing is drawn, and the canvas is
            // left saved.
            val adapter = parent.adapter as? ScoreboardPlayerListAdapter ?: return
            if (adapter.shouldAddGapAfterItem(itemPosition)) {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the bottom margin, matching the space reserved by
                // getItemOffsets.
                val top = view.bottom + layoutParams.bottomMargin
                val bottom = top + dividerHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }

        canvas.restore()
    }
}
