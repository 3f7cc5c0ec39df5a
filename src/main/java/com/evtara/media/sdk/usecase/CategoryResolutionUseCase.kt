package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.ItemModelWithCategory
import com.evtara.media.sdk.model.dapi.NewsCategoryModel

/**
 * Category resolution can fail; a null result means no category was found for the item.
 */
interface CategoryResolutionUseCase {
    /**
     * The logoType argument selects which team logo variant the resolved category uses.
     */
    fun resolveWidgetCategory(itemModel: ItemModel, logoType: LogoType): NewsCategoryModel?

    fun resolveCategories(
        itemModels: List<ItemModel>,
        currentTeam: TeamEntity?,
        logoType: LogoType
    ): List<ItemModelWithCategory>
}
