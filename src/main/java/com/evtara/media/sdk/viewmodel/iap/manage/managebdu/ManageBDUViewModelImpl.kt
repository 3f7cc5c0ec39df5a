package com.evtara.media.sdk.viewmodel.iap.manage.managebdu

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.um.bdu.BduLoginProvidersNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * Screen view model for the provider (BDU) section of subscription management; all child
 * components share the given coroutine scope.
 */
class ManageBDUViewModelImpl(
    i18N: I18N,
    private val viewData: ManageBDUViewData,
    listener: ManageSubscriptionsNavigationListener,
    coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), ManageBDUViewModel {

    override val titleLabel: VMDTextViewModel = VMDComponents.Text.withContent(
        content = i18N.get(KWordTranslation.IAP_MANAGE_BDU_TITLE),
        coroutineScope = coroutineScope
    )

    private val content = VMDTextImageDescriptorPairContent(
        text =  i18N.get(KWordTranslation.IAP_MANAGE_BDU_ADD_PROVIDER_BUTTON),
        image = VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT)
    )

    override val addProviderButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent> = VMDButtonViewModelImpl(coroutineScope, content).apply {
        // Hidden is set once from the view data at construction, so the add-provider button does
        // not react if hasLinkedSubscription changes later.
        hidden = viewData.hasLinkedSubscription
        actionBlock = {
            launchBduProvidersSignIn(listener)
        }
    }

    override val manageBDUDetailsViewModel: ManageBDUDetailsViewModel = ManageBDUDetailsViewModelImpl(i18N, viewData, listener, coroutineScope)

    /**
     * Shares the view data's loading state directly rather than copying it.
     */
    override val isLoading =  this.viewData.isLoading

    private fun launchBduProvidersSignIn(listener: ManageSubscriptionsNavigationListener) {
        // The intent must be set before navigating so the sign-in flow sees it as linking an
        // account.
        listener.setIntent(AccountLinkingOrchestrator.Intent.LINK_ACCOUNT)
        // Navigation data travels as a JSON string; an empty provider list is serialized, e.g.
        // {"..":[]} with the class's own field name.
        listener.navigateToBDUProvidersSignInScreen(Json.encodeToString(BduLoginProvidersNavigationData(emptyList())))
    }

}
