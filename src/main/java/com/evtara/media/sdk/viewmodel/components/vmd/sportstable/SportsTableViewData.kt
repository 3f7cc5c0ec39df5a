package com.evtara.media.sdk.viewmodel.components.vmd.sportstable

/**
 * A null tableIndex gives the table the identifier "null".
 */
data class SportsTableViewData(
    val columns: List<String>,
    val tableRows: List<SportsTableRowViewData>,
    val tableIndex: Int? = null
)
