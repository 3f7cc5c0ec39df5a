package com.evtara.media.sdk.viewmodel.iap.manage.managedtc

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogButtonType
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanDetailsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.um.model.ManageSubscriptionAction
import com.zenvazo.grandpool.utils.toggle
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDSpanStyleResourceTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * View model for one direct-to-consumer plan card; when the view data has no DTC subscriptions the
 * card, its title, subtitle, manage button and plan details are all hidden.
 */
internal class ManageIAPPlansDetailsViewModelImpl(
    private val i18N: I18N,
    private val viewData: ManageIAPPlansViewData,
    private val listener: ManageSubscriptionsNavigationListener,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
) : BaseManageIAPPlansDetailsViewModelImpl(false, coroutineScope) {

    /**
     * Placeholder keys substituted into the accessibility translation; they must match the names
     * used in that translated string.
     */
    private companion object {
        const val PRODUCT_NAME = "productName"
        const val STATUS = "status"
        const val PLAN_TYPE = "planType"
        const val PRICE = "price"
    }

    /**
     * Starts from the view data's initial expanded state; only toggleDetails changes it
     * afterwards.
     */
    private val detailsExpanded = MutableStateFlow(viewData.manageSectionExpandedInitValue)
    private val accessibilityEnabled = MutableStateFlow(false)

    // Details are shown expanded whenever accessibility is enabled
    private val isExpandedOrAccessibilityEnabled =
        detailsExpanded.combine(accessibilityEnabled) { isExpanded, accessibilityEnabled ->
            isExpanded || accessibilityEnabled
        }

    private val manageButtonContent = VMDTextImageDescriptorPairContent(
        i18N[KWordTranslation.IAP_MANAGE_BUTTON],
        VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_DOWN)
    )

    /**
     * With accessibility on, the details are forced open, so the toggle button is hidden rather
     * than left doing nothing visible.
     */
    private val isManageButtonHidden = accessibilityEnabled.map { isAccessibilityEnabled -> isAccessibilityEnabled || viewData.hasDTCSubscriptions.not() }

    /**
     * Hidden unless expanded (or accessibility forces it) and DTC subscriptions exist; with no
     * subscriptions it stays hidden even when expanded.
     */
    private val isPlanDetailsHidden = isExpandedOrAccessibilityEnabled.map { isExpanded ->
        isExpanded.not() || viewData.hasDTCSubscriptions.not()
    }

    override val manageButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent> = VMDButtonViewModelImpl(
        coroutineScope = coroutineScope,
        content = manageButtonContent
    ).apply {
        bindHidden(isManageButtonHidden)
        setAction { toggleDetails() }
    }

    override val logo: VMDImageViewModelImpl = VMDComponents.Image.local(
        image = viewData.logo,
        coroutineScope = coroutineScope
    )

    override val subscriptionPurchaseTitleAndStatus: VMDTextViewModel = run {
        // The trailing space separates title from status so each span covers only its own text.
        val title = i18N[KWordTranslation.IAP_MANAGE_DTC_PURCHASED_TITLE] + " "
        val status = viewData.subscriptionPurchaseStatus
        val titleAndStatus = title + status
        // Spans are located by searching the joined string; if the status text also occurs inside
        // the title, its range may land in the title instead.
        VMDComponents.Text.withSpans(
            content = titleAndStatus,
            coroutineScope = coroutineScope,
            spans = listOf(
                VMDRichTextSpan(
                    range = titleAndStatus.rangeOf(title), spanStyleTransform = VMDSpanStyleResourceTransform(
                        ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_TITLE
                    )
                ),
                VMDRichTextSpan(
                    range = titleAndStatus.rangeOf(status), spanStyleTransform = VMDSpanStyleResourceTransform(
                        ZenvaZoVMDTextStyleResource.IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_STATUS
                    )
                )
            )
        ) { hidden = viewData.hasDTCSubscriptions.not() }
    }

    override val subscriptionSubtitleLabel: VMDTextViewModel = VMDComponents.Text.withContent(
        content = i18N[KWordTranslation.IAP_MANAGE_DTC_SUBTITLE],
        coroutineScope = coroutineScope
    ) { hidden = viewData.hasDTCSubscriptions.not() }

    /**
     * Built once from the view data, so the description does not follow later state changes.
     */
    override val subscriptionAccessibility = AccessibilityViewData(
        label = i18N.t(
            KWordTranslation.IAP_MANAGE_DTC_ACCESSIBILITY,
            Pair(PRODUCT_NAME, viewData.productName),
            Pair(STATUS, viewData.subscriptionPurchaseStatus),
            Pair(PLAN_TYPE, viewData.subscriptionName),
            Pair(PRICE, viewData.price)
        )
    )

    override val iapPlanDetailsViewModel: IAPPlanDetailsViewModel = viewModelFactory.createIAPPlanDetailsViewModel(
        i18N = i18N,
        viewData = viewData,
        isHidden = isPlanDetailsHidden,
        listener = listener,
        coroutineScope = coroutineScope
    )

    override fun toggleDetails() {
        // Without DTC subscriptions the button is a no-op, matching its hidden state.
        if(viewData.hasDTCSubscriptions) {
            when (val action = viewData.manageSubscriptionAction) {
                is ManageSubscriptionAction.NativeAction -> detailsExpanded.toggle()
                is ManageSubscriptionAction.DialogAction -> {
                    // The dialog action carries a translation key, not ready text, so it is
                    // translated here.
                    showMessageDialog(i18N[action.message])
                }
                ManageSubscriptionAction.NoAction -> Unit
            }
        }
    }

    private fun showMessageDialog(message: String) {
        // The dialog is handed to the listener as JSON with a single OK button.
        listener.showDialog(
            DialogViewData(
                title = i18N[KWordTranslation.SUBSCRIPTION_MANAGE_DIALOG_TITLE],
                message = message,
                buttons = listOf(
                    DialogButton(
                        title = i18N[KWordTranslation.OK_BUTTON],
                        type = DialogButtonType.CONFIRM_NORMAL
                    )
                )
            ).toJson()
        )
    }

    /**
     * Read once at construction; a new view data needs a new instance to change it.
     */
    override val isLoading: Boolean = viewData.isLoading

    /**
     * Called by the view when the platform accessibility state changes; it drives both the forced
     * expansion and the button visibility.
     */
    override fun setAccessibilityEnabled(enabled: Boolean) {
        accessibilityEnabled.value = enabled
    }

    /**
     * Expansion of the card follows the combined flow, so enabling accessibility expands it
     * without touching detailsExpanded.
     */
    init {
        bindIsExpanded(isExpandedOrAccessibilityEnabled)
        bindHidden(viewData.hasDTCSubscriptions.not().toFlow())
    }
}
