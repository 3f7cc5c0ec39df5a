package com.zenvazo.grandpool.viewmodel.performers

import com.zenvazo.grandpool.usecase.viewdata.GPCategoryViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GPCategoryPerformerItemViewModelImpl(
        coroutineScope: CoroutineScope,
        categoryViewData: GPCategoryViewData,
): VMDViewModelImpl(coroutineScope), GPCategoryPerformerItemViewModel, KoinComponent {
    /**
     * The header hides itself when the category has no name or number, so rows without a category
     * show only the performer.
     */
    override val header: GPCategoryHeaderViewModel = GPCategoryHeaderViewModelImpl(
            name = categoryViewData.categoryName,
            number = categoryViewData.categoryNumber,
            coroutineScope = coroutineScope,
    )
    /**
     * Row identity comes from the performer's id, so two categories holding the same performer
     * share an identifier.
     */
    override val identifier: String = categoryViewData.performer.id
    /**
     * Resolved lazily through Koin on first access. The null third parameter means no trade
     * action, so the trade button stays hidden.
     */
    override val performer: GPPerformerItemViewModel by inject {
        parametersOf(coroutineScope, categoryViewData.performer, null)
    }
}
