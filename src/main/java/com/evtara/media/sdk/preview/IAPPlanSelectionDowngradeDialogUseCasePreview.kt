package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IAPPlanSelectionDowngradeDialogUseCasePreview : IAPPlanSelectionDowngradeDialogUseCase {

    override fun getViewData(
        navigationData: IAPPlanSelectionDowngradeDialogNavigationData
    ): Flow<IAPPlanSelectionDowngradeDialogViewData> {
        // Bracketed names in the message are left unfilled here, and the empty events list
        // previews the dialog without any event entries.
        return flowOf(
            IAPPlanSelectionDowngradeDialogViewData(
                title = "You are about to modify this subscription,\nare you sure you want to downgrade?",
                description = "You’ll miss all these upcoming (sporting events). Continue your Northwind subscription to catch all the action.\n\nYour Northwind [current_subscription_name] plan will change to Northwind+ [selected_subscription_name] plan at [selected_subscription_price]. This will be effective when your plan renews, on [current_subscription_renew_date].\n\nDo you want to apply this change?",
                positiveButtonText = "Yes, Continue",
                negativeButtonText = "No, Cancel",
                descriptionSpans = listOf()
            )
        )
    }
}
