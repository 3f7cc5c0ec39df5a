package ca.talveno.mobile.android.common.view.stats

import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemStickyType

interface StatsItemStickyLookup {

    fun getItemStickyType(adapterPosition: Int): StatsTableItemStickyType

    /**
     * Returns null when no item has the given sticky type.
     */
    fun getFirstStickyItemTypePosition(stickyType: StatsTableItemStickyType): Int?

    val numberOfStickyRows: Int

    val numberOfLeftStickyColumns: Int

    val numberOfRightStickyColumns: Int

}
