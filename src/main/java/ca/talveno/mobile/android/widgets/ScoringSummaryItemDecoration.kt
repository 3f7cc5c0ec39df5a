package ca.talveno.mobile.android.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BellItemDecoration
import com.dralanor.coffeeshop.extensions.resDimen

/**
 * Adds a bottom gap after the last row of a run of scoring plays, but never before a highlights
 * list.
 */
class ScoringSummaryItemDecoration : BellItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // Only play rows and empty-period rows get spacing; every other view type keeps the
        // offsets it already has.
        if (viewType != R.layout.view_widget_scoring_summary_play && viewType != R.layout.view_widget_scoring_summary_empty_period) {
            return
        }

        // nextItem holds the current position, not the next; the lookup below adds one. It is null
        // on the last item, so no out-of-range view type is ever requested.
        val nextItem = if (adapterPosition < adapter.itemCount - 1) adapterPosition else null
        // With no next item the type falls back to NO_POSITION, which matches neither the play nor
        // the highlights layout.
        val nextItemViewType = nextItem?.let { adapter.getItemViewType(it + 1) } ?: RecyclerView.NO_POSITION

        val isLastItem = adapterPosition == (adapter.itemCount - 1)
        val isNextItemPlay = nextItemViewType == R.layout.view_widget_scoring_summary_play
        val isNextItemHighlights = nextItemViewType == R.layout.view_highlights_horizontal_list
        // Bottom margin only when not followed by a highlights list or by another play
        if (!isNextItemHighlights && (isLastItem || !isNextItemPlay)) {
            outRect.bottom = parent.resDimen(R.dimen.scoring_summary_widget_play_background_margin)
        }
    }
}
