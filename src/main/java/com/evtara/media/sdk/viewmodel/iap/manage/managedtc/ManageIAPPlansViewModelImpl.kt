package com.evtara.media.sdk.viewmodel.iap.manage.managedtc

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

class ManageIAPPlansViewModelImpl(
    i18N: I18N,
    private val viewData: ManageIAPPlansViewData,
    private val listener: ManageSubscriptionsNavigationListener,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), ManageIAPPlansViewModel {

    override val titleLabel: VMDTextViewModel = VMDComponents.Text.withContent(i18N[KWordTranslation.IAP_PLAN_MANAGE_SUBSCRIPTION],
        coroutineScope)
    override val addSubscriptionButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent> = VMDButtonViewModelImpl(
        coroutineScope,
        VMDTextImageDescriptorPairContent(
            i18N[KWordTranslation.IAP_MANAGE_DTC_ADD_SUBSCRIPTION_BUTTON],
            VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT)
        )
    ).also {
        // Offering to add a subscription only makes sense when none exists yet, so the button is
        // hidden once the viewData reports DTC subscriptions.
        it.isHidden = viewData.hasDTCSubscriptions
        it.setAction {
            // The destination takes its arguments as a JSON string, so the navigation data is
            // serialized here with its own serializer; with no changePlanNavigationData, it falls
            // back to the unfiltered list of all plans.
            listener.navigateToDTCPlanSelection(Json.encodeToString(
                IAPListNavigationData.serializer(),
                viewData.changePlanNavigationData ?: IAPListNavigationData(IAPSubscriptionFilter.AllPlans)))
        }
    }
    /**
     * Read once at construction: a later loading change needs a new instance built from fresh
     * viewData.
     */
    override val isLoading: Boolean = viewData.isLoading
    /**
     * The details section gets the same viewData and listener, so its actions and this header stay
     * in step.
     */
    override val manageIAPPlansDetailsViewModel: ManageIAPPlansDetailsViewModel = ManageIAPPlansDetailsViewModelImpl(
        i18N,
        viewData,
        listener,
        viewModelFactory,
        coroutineScope
    )
}
