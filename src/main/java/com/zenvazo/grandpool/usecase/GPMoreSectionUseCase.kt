package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.usecase.viewdata.GPMoreSectionItemViewData
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the items shown in the More section menu.
 */
interface GPMoreSectionUseCase {
    val menuItems: Flow<List<GPMoreSectionItemViewData>>
}
