package com.zenvazo.grandpool.usecase.viewdata

/**
 * One labelled score tile; text is the number or "-".
 */
data class GPPoolerPointsViewData(
    val text: String,
    val unit: String,
    val title: String
)
