package com.evtara.media.sdk.viewmodel.statistics.filter

/**
 * Lets the sheet ask its host to show or hide it.
 */
interface FiltersBottomSheetListener {
    fun openFilters()
    fun closeFilters()
}
