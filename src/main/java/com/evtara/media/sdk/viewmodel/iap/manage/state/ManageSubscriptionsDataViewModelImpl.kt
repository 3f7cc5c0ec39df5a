package com.evtara.media.sdk.viewmodel.iap.manage.state

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.ManageBDUViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managedtc.ManageIAPPlansViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageSubscriptionsViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Data state of the manage-subscriptions screen: it splits one viewData between the BDU and IAP
 * sections and shares the listener, factory and scope with both.
 */
class ManageSubscriptionsDataViewModelImpl(
    configurationUseCase: ConfigurationUseCase,
    i18N: I18N,
    viewData: ManageSubscriptionsViewData,
    listener: ManageSubscriptionsNavigationListener,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), ManageSubscriptionsViewModel.DataStateViewModel {

    /**
     * The title is uppercased in code, so the translation can stay in normal case for every
     * language.
     */
    override val titleLabel: VMDTextViewModel = VMDComponents.Text.withContent(i18N[KWordTranslation.IAP_PLAN_MANAGE_TITLE].uppercase(),
        coroutineScope)
    override val subtitleLabel: VMDTextViewModel = VMDComponents.Text.withContent(i18N[KWordTranslation.IAP_PLAN_MANAGE_SUBTITLE],
        coroutineScope)

    /**
     * The BDU section exists only when account linking is enabled; otherwise it is null and the
     * view has to omit it.
     */
    override val manageBDUViewModel: ManageBDUViewModel? = if (configurationUseCase.isAccountLinkingEnabled) {
        ManageBDUViewModelImpl(
            i18N,
            viewData.manageBDUViewData,
            listener,
            coroutineScope
        )
    } else null

    /**
     * The plans section is always built, whatever the account-linking setting, and gets only the
     * IAP part of the viewData.
     */
    override val manageIAPPlansViewModel: ManageIAPPlansViewModel = ManageIAPPlansViewModelImpl(
        i18N = i18N,
        viewData = viewData.manageIAPPlansViewData,
        listener = listener,
        viewModelFactory = viewModelFactory,
        coroutineScope
    )
}
