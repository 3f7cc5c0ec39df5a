package com.evtara.media.sdk.model.dapi

/** A feed entry with the category (team, country or topic) resolved for its header. */
data class ItemModelWithCategory(
    val itemModel: ItemModel,
    val category: NewsCategoryModel?,
)
