package ca.talveno.mobile.android.common.utils

import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager

/**
 * The recycler view's layout manager when it is a StatsLayoutManager, else null.
 */
val RecyclerView.statsLayoutManager: StatsLayoutManager?
    get() = layoutManager as? StatsLayoutManager
