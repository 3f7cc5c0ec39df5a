package com.evtara.media.sdk.viewmodel.iap.components.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDSpanStyleResourceTransform
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Detail card for one managed plan: shows name and price, and routes the change and cancel buttons
 * to the listener. Visibility follows isHiddenFlow.
 */
class IAPPlanDetailsViewModelImpl(
    i18N: I18N,
    viewData: ManageIAPPlansViewData,
    isHiddenFlow: Flow<Boolean>,
    listener: ManageSubscriptionsNavigationListener,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), IAPPlanDetailsViewModel {

    override val subscriptionDuration: VMDTextViewModelImpl = VMDComponents.Text.withContent(
            content = viewData.subscriptionName,
            coroutineScope = coroutineScope
    )
    /**
     * The whole string is one text with two styled spans, e.g. "$9.99 " styled as price and
     * "/month" as billing cycle in "$9.99 /month".
     */
    override val subscriptionPricing: VMDTextViewModel = run {
        // The price span covers the price and its trailing space
        val priceText = "${viewData.price} "
        // Price comes first, so the first match of priceText is the price itself; the billing
        // cycle is looked up separately and gets its own span.
        val priceWithLabel = "$priceText${viewData.billingCycle}"

        val priceSpan = VMDRichTextSpan(
            range = priceWithLabel.rangeOf(priceText),
            spanStyleTransform = VMDSpanStyleResourceTransform(ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_PRICE)
        )

        val billingCycleSpan = VMDRichTextSpan(
            range = priceWithLabel.rangeOf(viewData.billingCycle),
            spanStyleTransform = VMDSpanStyleResourceTransform(ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_BILLING_CYCLE)
        )

        VMDComponents.Text.withSpans(
            content = priceWithLabel,
            spans = listOf(priceSpan, billingCycleSpan),
            coroutineScope = coroutineScope
        )
    }

    /**
     * Label is uppercased with Locale.ROOT so the result does not depend on the device locale.
     */
    override val changePlanButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        text = i18N[KWordTranslation.IAP_PLAN_MANAGE_CHANGE_PLAN_BUTTON].uppercase(Locale.ROOT),
        coroutineScope = coroutineScope,
        closure = {
            configureChangePlanButton(listener, viewData, this)
        }
    )

    override val cancelPlanButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        text = i18N[KWordTranslation.IAP_PLAN_MANAGE_CANCEL_BUTTON].uppercase(Locale.ROOT),
        coroutineScope = coroutineScope,
        closure = {
            configureCancelButton(listener, this)
        }
    )

    init {
        bindHidden(isHiddenFlow)
    }

    /**
     * Cancelling has no in-app flow; the button only sends the user to the store plan screen
     * through the listener.
     */
    private fun configureCancelButton(listener: ManageSubscriptionsNavigationListener, cancelPlanButton: VMDButtonViewModelImpl<VMDTextContent>) {
        cancelPlanButton.actionBlock = {
            openStorePlanScreen(listener)
        }
    }

    private fun openStorePlanScreen(listener: ManageSubscriptionsNavigationListener) {
        listener.navigateToStorePlan()
    }

    private fun configureChangePlanButton(
        listener: ManageSubscriptionsNavigationListener,
        viewData: ManageIAPPlansViewData,
        changePlanButton: VMDButtonViewModelImpl<VMDTextContent>
    ) {
        changePlanButton.actionBlock = {
            openChangePlanScreen(listener, viewData)
        }
    }

    /**
     * Passes the navigation data prepared in viewData, so this view model does not build it.
     */
    private fun openChangePlanScreen(listener: ManageSubscriptionsNavigationListener, viewData: ManageIAPPlansViewData) {
        listener.navigateToIAPPlanChangeScreen(viewData.changePlanNavigationData)
    }
}
