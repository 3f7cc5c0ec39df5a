package ca.talveno.mobile.android.details

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.BellItemDecoration

import com.dralanor.coffeeshop.extensions.dpToPx

class TeamPlayerSectionsItemDecoration : BellItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        adapterPosition: Int,
        viewType: Int,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // Null for the first item so a leading transaction item gets no separator.
        val prevType: Int? = if (adapterPosition > 0) adapter.getItemViewType(adapterPosition - 1) else null
        // Titles get a larger gap; consecutive items are separated by a thin one
        outRect.top = when {
            viewType == R.layout.view_transaction_title -> 9.dpToPx
            // Only a transaction item directly following another gets the 1dp gap; after a title
            // or at the top it stays 0.
            viewType == R.layout.view_transaction_item && prevType != null && prevType == R.layout.view_transaction_item -> 1.dpToPx
            else -> 0
        }
    }

}
