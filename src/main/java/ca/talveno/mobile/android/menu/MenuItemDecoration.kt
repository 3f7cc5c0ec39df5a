package ca.talveno.mobile.android.menu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BellItemDecoration
import com.dralanor.coffeeshop.extensions.dpToPx

/**
 * Spacing of the menu page's list: a gap above each category header except the first, so the
 * categories read as groups of their section rows.
 */
class MenuItemDecoration : BellItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // The first row gets no gap even when it is a header. Rows that aren't headers get no
        // offset.
        if (viewType == R.layout.row_page_menu_category && adapterPosition > 0) {
            outRect.top = CATEGORY_SPACING_DP.dpToPx
        }
    }

    private companion object {
        /**
         * In dp, converted to pixels on every call.
         */
        const val CATEGORY_SPACING_DP = 16
    }
}
