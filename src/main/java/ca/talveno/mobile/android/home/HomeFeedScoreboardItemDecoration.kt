package ca.talveno.mobile.android.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BellItemDecoration
import com.dralanor.coffeeshop.extensions.resDimen

/**
 * The gap between the game cells of a home feed scoreboard's horizontal row: each cell after the first starts
 * one item margin after the previous one.
 */
class HomeFeedScoreboardItemDecoration(context: Context) : BellItemDecoration() {

    private val itemMargin = context.resDimen(R.dimen.home_scoreboard_item_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // The first cell starts flush with the row. With a margin of 8, each later cell starts 8
        // px after the end of the one before.
        if (adapterPosition > 0) {
            outRect.left = itemMargin
        }
    }
}
