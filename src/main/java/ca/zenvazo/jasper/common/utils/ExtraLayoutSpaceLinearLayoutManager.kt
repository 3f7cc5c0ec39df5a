package ca.zenvazo.jasper.common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExtraLayoutSpaceLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
        /**
         * Lays out half the visible extent beyond each edge so nearby items are prepared before
         * scrolling reaches them.
         */
        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            // Example: width 1920 with 60px padding each side gives 900px extra at both ends.
            val space = if (orientation == HORIZONTAL)
                (width - paddingLeft - paddingRight)/2 else
                (height - paddingTop - paddingBottom)/2

            extraLayoutSpace[0] = space
            extraLayoutSpace[1] = space
        }
}
