package ca.talveno.mobile.android.scoreboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.scoreboard.adapter.ScoreboardAdapter
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDrawable

class ScoreboardItemDecoration(
    context: Context,
    private val gridLayout: Boolean,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val arBackground = context.resDrawable(R.drawable.bg_ar_game_status)
    private val arViews = mutableListOf<View>()
    private val tempRect = Rect()

    /**
     * Items directly after a section header or divider get no top gap; the last item in the
     * adapter gets an 8 dp bottom gap.
     */
    private fun applyListOffsets(outRect: Rect, parent: RecyclerView, position: Int, previousViewType: Int) {
        outRect.top = if (
            previousViewType != R.layout.view_scoreboard_section &&
            previousViewType != R.layout.view_scoreboard_divider
        ) 8.dpToPx else 0
        // With no adapter the comparison target is -1, which never matches a valid position, so no
        // bottom gap is added.
        outRect.bottom = if (position == parent.adapter?.let { it.itemCount - 1 } ?: -1) {
            8.dpToPx
        } else {
            0
        }
    }

    private fun applyGridOffsets(outRect: Rect, parent: RecyclerView, position: Int) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val lookup = layoutManager?.spanSizeLookup ?: return
        // Span group index identifies the grid row; equal indexes mean the same row.
        val currentSpanIndex = lookup.getSpanGroupIndex(position, spanCount)
        val lastSpanIndex = lookup.getSpanGroupIndex(
            parent.adapter?.let { it.itemCount - 1 } ?: -1,
            spanCount
        )

        // Every grid cell gets 6 dp below it, and cells in the final row get 8 dp in total.
        outRect.bottom = 6.dpToPx + if (currentSpanIndex == lastSpanIndex) {
            2.dpToPx
        } else {
            0
        }

        // The first cell of a row has its 3 dp gap on the right, later cells on the left, giving 6
        // dp between the two columns when spanCount is 2.
        val isFirstInSpan = position == 0 || (
            position > 0 && currentSpanIndex != lookup.getSpanGroupIndex(
                position - 1,
                spanCount
            )
            )

        outRect.left = if (isFirstInSpan) 0 else 3.dpToPx
        outRect.right = if (isFirstInSpan) 3.dpToPx else 0
    }

    private fun isArCompatibleView(parent: RecyclerView, v: View): Boolean {
        val adapter = parent.adapter as? ScoreboardAdapter ?: return false
        val position = parent.getChildAdapterPosition(v)

        return adapter
            .getGameViewStyleTheme(position) == GameViewStyleTheme.AR_COMPATIBLE
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views being removed or not yet bound have NO_POSITION and get no offsets.
        parent.getChildAdapterPosition(view)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: return

        val position = parent.getChildAdapterPosition(view)

        // -1 stands for "no previous item", so the first item always gets the list top gap.
        val previousViewType = (
            if (position > 0) {
                parent.adapter?.getItemViewType(position - 1)
            } else {
                null
            }
            ) ?: -1
        val viewType = parent.adapter?.getItemViewType(position) ?: -1

        when {
            viewType == R.layout.view_scoreboard_label -> outRect.top = 40.dpToPx

            // Label items get 40 dp above them; only single-span types get list or grid spacing,
            // all others keep default offsets.
            ScoreboardAdapter.isSingleSpan(viewType) -> {
                if (gridLayout) {
                    applyGridOffsets(outRect, parent, position)
                } else {
                    applyListOffsets(outRect, parent, position, previousViewType)
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Draws one shared background behind each run of consecutive AR-compatible items.
        parent
            .children
            .forEachIndexed { index, view ->
                if (isArCompatibleView(parent, view)) {
                    arViews.add(view)
                }
                val nextIndex = index + 1
                val nextView = if (index < parent.childCount - 1) {
                    parent.getChildAt(nextIndex)
                } else {
                    null
                }

                // A run ends at the last visible child or when the next child is not
                // AR-compatible; the background is drawn then.
                if (arViews.size > 0 && (nextView == null || !isArCompatibleView(parent, nextView))) {
                    tempRect.setEmpty()
                    // The run's last view's offsets are reused for both ends, so the background
                    // also covers the spacing above and below the run.
                    getItemOffsets(tempRect, view, parent, state)
                    val start = parent.paddingLeft
                    val end = parent.width - parent.paddingRight
                    val top = arViews.minOf { it.top } - tempRect.top
                    val bottom = arViews.maxOf { it.bottom } + tempRect.bottom
                    arBackground?.let {
                        c.save()
                        // Drawing is translated so the bounds start at 0; save and restore keep
                        // the translation from affecting later runs.
                        c.translate(0f, top.toFloat())
                        it.setBounds(start, 0, end, bottom - top)
                        it.draw(c)
                        c.restore()
                    }

                    arViews.clear()
                }
            }

        // Clearing again ensures no views carry over into the next draw pass.
        arViews.clear()
    }
}
