package ca.talveno.mobile.android.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BellItemDecoration
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetLayoutDescription
import com.dralanor.coffeeshop.extensions.resDimen

/**
 * Offsets come from the widget's layout description; positions without one keep whatever offsets
 * the base class leaves in place.
 */
class HomeFeedItemDecoration(private val layoutDescriptionResolver: (adapterPosition: Int) -> HomeFeedWidgetLayoutDescription?) : BellItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                adapter: RecyclerView.Adapter<*>,
                                adapterPosition: Int,
                                viewType: Int,
                                layoutManager: RecyclerView.LayoutManager) {

        layoutDescriptionResolver(adapterPosition)?.also { layoutDescription ->
            val fullItemHorizontalPadding = parent.resDimen(R.dimen.home_widget_edge_margin_regular)
            // Half the widget margin on each side, so two neighbouring widgets sum to one full
            // margin between them.
            val itemPadding = (parent.resDimen(R.dimen.home_widget_margin)) / 2

            outRect.left = when {
                // Widgets that exclude horizontal edge space get no left or right inset, even at
                // the edge.
                !layoutDescription.includeHorizontalEdgeSpace -> 0
                layoutDescription.edges.left -> fullItemHorizontalPadding
                else -> itemPadding
            }

            outRect.right = when {
                !layoutDescription.includeHorizontalEdgeSpace -> 0
                layoutDescription.edges.right -> fullItemHorizontalPadding
                else -> itemPadding
            }

            // Vertical offsets ignore includeHorizontalEdgeSpace: edge rows get the full edge
            // margin, inner rows get half the margin.
            outRect.top = when {
                layoutDescription.edges.top -> fullItemHorizontalPadding
                else -> itemPadding
            }

            outRect.bottom = when {
                !layoutDescription.edges.bottom -> itemPadding
                else -> fullItemHorizontalPadding
            }
        }
    }
}
