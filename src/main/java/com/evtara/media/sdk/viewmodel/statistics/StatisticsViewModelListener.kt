package com.evtara.media.sdk.viewmodel.statistics

interface StatisticsViewModelListener {

    /**
     * columnIdToColumnIndex maps column ids to their positions in the table at tableIndex.
     */
    fun setSortOptions(
        columnIndex: Int,
        columnIdToColumnIndex: Map<String, Int>,
        tableIndex: Int
    )

    fun navigateToDeepLink(deepLink: String)
}
