package com.evtara.media.sdk.preview

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageSubscriptionsViewData

class ManageSubscriptionsUseCasePreview : ManageSubscriptionsUseCase {
    /**
     * The view data is wrapped as a data state and turned into a flow, matching what the interface
     * expects.
     */
    override val viewData = ManageSubscriptionsViewData(
        manageBDUViewData = ManageBDUViewData(
            hasLinkedSubscription = true,
        ),
        manageIAPPlansViewData = ManageIAPPlansViewData(
            hasDTCSubscriptions = true,
            logo = ZenvaZoImageResources.TSN_PLUS_LOGO,
            subscriptionPurchaseStatus = "Directly through Northwind",
            subscriptionName = "Month pass",
            price = "$5.99",
            billingCycle = "/month + TAX",
            productName = "Northwind+",
        ),
    ).dataStateValue.toFlow()
}
