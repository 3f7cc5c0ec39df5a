package com.evtara.media.sdk.usecase.iap.selection.downgrade

import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import kotlinx.coroutines.flow.Flow

interface IAPPlanSelectionDowngradeDialogUseCase {
    /**
     * The flow emits new view data when the language or translated text changes.
     */
    fun getViewData(navigationData: IAPPlanSelectionDowngradeDialogNavigationData): Flow<IAPPlanSelectionDowngradeDialogViewData>
}
