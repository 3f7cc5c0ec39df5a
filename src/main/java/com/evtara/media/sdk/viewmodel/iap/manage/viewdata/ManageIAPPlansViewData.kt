package com.evtara.media.sdk.viewmodel.iap.manage.viewdata

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.um.model.ManageSubscriptionAction
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * View data for the IAP plans section of the manage screen. Only the first seven fields are
 * required; the action defaults to NoAction, loading and expanded default to false, and no
 * change-plan navigation is set.
 */
data class ManageIAPPlansViewData(
    val hasDTCSubscriptions: Boolean,
    val logo: VMDImageResource,
    val subscriptionPurchaseStatus: String,
    val subscriptionName: String,
    val price: String,
    val billingCycle: String,
    val productName: String,
    val manageSubscriptionAction: ManageSubscriptionAction = ManageSubscriptionAction.NoAction,
    val isLoading: Boolean = false,
    val changePlanNavigationData: IAPListNavigationData? = null,
    val manageSectionExpandedInitValue: Boolean = false
) {
    companion object {
        /**
         * Placeholder shown while loading: isLoading is true and the sample texts fill the layout.
         * The price carries no currency sign, unlike the preview.
         */
        val LOADING_VIEW_DATA = ManageIAPPlansViewData(
            hasDTCSubscriptions = true,
            isLoading = true,
            logo = ZenvaZoImageResources.BRAND_LOGO,
            subscriptionPurchaseStatus = "Directly through TSN",
            subscriptionName = "Month pass",
            price = "19.99",
            billingCycle = "mo + Tax",
            productName = ""
        )
        /**
         * Empty state: hasDTCSubscriptions is false, with no logo and all texts empty.
         */
        val NONE = ManageIAPPlansViewData(
            hasDTCSubscriptions = false,
            logo = VMDImageResource.none,
            subscriptionPurchaseStatus = "",
            subscriptionName = "",
            price = "",
            billingCycle = "",
            productName = ""
        )
        val PREVIEW_VIEW_DATA = ManageIAPPlansViewData(
            hasDTCSubscriptions = true,
            logo = ZenvaZoImageResources.BRAND_LOGO,
            subscriptionPurchaseStatus = "Directly through TSN",
            subscriptionName = "Month pass",
            price = "$5.99",
            billingCycle = "/month + TAX",
            productName = ""
        )

        /**
         * Copies the preview data and changes only whether the manage section starts expanded.
         */
        fun previewViewData(manageSectionExpandedInitValue: Boolean = false): ManageIAPPlansViewData =
            PREVIEW_VIEW_DATA
                .copy(
                    manageSectionExpandedInitValue = manageSectionExpandedInitValue
                )
    }
}
