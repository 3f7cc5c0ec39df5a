package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.usecase.viewdata.GPDraftSummaryViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GPDraftSelectedPerformerItemViewModelImpl(
    summaryViewData: GPDraftSummaryViewData,
    editAction: (() -> Unit),
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    GPDraftSelectedPerformerItemViewModel,
    KoinComponent {
    /**
     * Trailing " - " separates the number from the category name, e.g. "3 - ".
     */
    override val categoryNumber: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = "${summaryViewData.categoryNumber} - ",
            coroutineScope = coroutineScope
        )
    override val categoryName: VMDTextViewModel =
        VMDComponents.Text.withContent(
            content = summaryViewData.categoryName.uppercase(),
            coroutineScope = coroutineScope
        )
    /**
     * Resolved lazily through Koin on first access; the parameter order must match the definition
     * registered for GPDraftPerformerItemViewModel. The true flag and the edit callback are passed
     * through as given.
     */
    override val performer: GPDraftPerformerItemViewModel by inject {
        parametersOf(
            summaryViewData.performer,
            coroutineScope,
            true,
            { editAction() }
        )
    }

    /**
     * Category name and performer id are joined without a separator, so different pairs can yield
     * the same identifier.
     */
    override val identifier: String = summaryViewData.categoryName + summaryViewData.performer.id
}
