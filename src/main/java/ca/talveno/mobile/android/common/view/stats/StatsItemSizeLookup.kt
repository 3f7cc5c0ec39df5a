package ca.talveno.mobile.android.common.view.stats

/**
 * Sizes are looked up by adapter position, one width and one height per cell.
 */
interface StatsItemSizeLookup {

    fun getItemWidth(adapterPosition: Int): Int
    fun getItemHeight(adapterPosition: Int): Int
}
