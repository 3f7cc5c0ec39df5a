package com.evtara.media.sdk.viewmodel.components.vmd.sportstable

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class SportsTableViewModelImpl(
    sportsTableViewData: SportsTableViewData,
    coroutineScope: CoroutineScope
) :
    VMDViewModelImpl(coroutineScope), SportsTableViewModel {

    /**
     * This comes from tableIndex, so two tables that both have no index share the identifier
     * "null".
     */
    override val identifier = sportsTableViewData.tableIndex.toString()

    /**
     * The identifier adds the index before the title, so duplicate titles stay unique, for example
     * "0-GP" and "1-GP".
     */
    override val columnTitles = VMDComponents.List.of(*sportsTableViewData.columns
        .mapIndexed { index, column ->
            SportsIdentifiableTextViewModel("$index-${column}", coroutineScope).apply {
                text = column
            }
        }.toTypedArray(), coroutineScope = coroutineScope)

    /**
     * Row identifiers are the row positions, so they are unique within the table but reused in
     * other tables.
     */
    override val tableRows = VMDComponents.List.of(
        *sportsTableViewData.tableRows.mapIndexed { index, rowData ->
            SportsTableRowViewModel(
                rowViewData = rowData,
                identifier = index.toString(),
                coroutineScope = coroutineScope
            )
        }.toTypedArray(), coroutineScope = coroutineScope
    )
}
