package com.evtara.media.sdk.viewmodel.iap.manage.managebdu

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.zenvazo.grandpool.utils.toggle
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDSpanStyleResourceTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Details section for a linked provider subscription: collapsed by default, and kept open while
 * accessibility is on so its content stays reachable without toggling.
 */
class ManageBDUDetailsViewModelImpl(
    i18N: I18N,
    private val viewData: ManageBDUViewData,
    listener: ManageSubscriptionsNavigationListener,
    coroutineScope: CoroutineScope
) : BaseManageBDUDetailsViewModelImpl(false, coroutineScope) {

    override val isLoading = viewData.isLoading

    private val expandedState = MutableStateFlow(false)
    private val accessibilityEnabledState = MutableStateFlow(false)

    // Details are shown when expanded by the user or always when accessibility is enabled
    private val isExpandedFlow: Flow<Boolean> = combine(expandedState, accessibilityEnabledState) { expanded, accessibility ->
        expanded || accessibility
    }

    /**
     * With accessibility on, the expand/collapse button is hidden because details are already
     * forced open; it is also hidden when no subscription is linked.
     */
    private val manageButtonHidden: Flow<Boolean> = accessibilityEnabledState.map { accessibility ->
        accessibility || !viewData.hasLinkedSubscription
    }

    /**
     * Change and unlink appear only while details are shown and a subscription is linked, e.g.
     * expanded=true with no link still hides them.
     */
    private val actionsHidden: Flow<Boolean> = isExpandedFlow.map { isExpanded ->
        !isExpanded || !viewData.hasLinkedSubscription
    }

    override val manageButton: VMDButtonViewModel<VMDTextImageDescriptorPairContent> = VMDButtonViewModelImpl(
        coroutineScope,
        VMDTextImageDescriptorPairContent(
            i18N[KWordTranslation.IAP_MANAGE_BUTTON],
            VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_DOWN)
        )
    ).apply {
        bindHidden(manageButtonHidden)
        setAction { toggleDetails() }
    }

    override val providerTitleAndStatusLabel: VMDTextViewModel = run {
        // The trailing space separates title from status in the joined text, and it is part of the
        // title span, so the status span starts right after it.
        val title = "${i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_TITLE]} "
        val status = i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_STATUS]
        val text = title + status
        // rangeOf locates each part inside the joined text; if the status string also occurs
        // inside the title, its span may land on the wrong part.
        VMDComponents.Text.withSpans(
            content = text,
            spans = listOf(
                VMDRichTextSpan(
                    range = text.rangeOf(title),
                    spanStyleTransform = VMDSpanStyleResourceTransform(
                        textStyleResource = ZenvaZoVMDTextStyleResource.BDU_PROVIDER_SUBSCRIPTION_TITLE
                    )
                ),
                VMDRichTextSpan(
                    range = text.rangeOf(status),
                    spanStyleTransform = VMDSpanStyleResourceTransform(
                        textStyleResource = ZenvaZoVMDTextStyleResource.BDU_PROVIDER_SUBSCRIPTION_STATUS
                    )
                )
            ),
            coroutineScope = coroutineScope
        ) {
            hidden = !viewData.hasLinkedSubscription
        }
    }

    override val providerSubtitleLabel: VMDTextViewModel = VMDComponents.Text.withContent(
        content = i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_SUBTITLE],
        coroutineScope = coroutineScope
    ) {
        hidden = !viewData.hasLinkedSubscription
    }

    /**
     * Reads the button, title, status and subtitle as one phrase, since accessibility hides the
     * manage button and forces details open.
     */
    override val providerAccessibility = AccessibilityViewData(
        label = buildString {
            append(i18N[KWordTranslation.IAP_MANAGE_BUTTON])
            append(" ")
            append(i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_TITLE])
            append(" ")
            append(i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_STATUS])
            append(". ")
            append(i18N[KWordTranslation.IAP_MANAGE_BDU_PROVIDER_SUBTITLE])
        }
    )

    /**
     * Uppercased with Locale.ROOT so the label does not change with the device locale's casing
     * rules.
     */
    override val changeButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        text = i18N[KWordTranslation.IAP_MANAGE_BDU_CHANGE_BUTTON].uppercase(Locale.ROOT),
        coroutineScope = coroutineScope
    ) {
        setAction {
            listener.navigateToManageBDUDialog(ManageBDUDialogDialogNavigationData(ManageBDUDialogDialogNavigationData.Type.REPLACE))
        }
        bindHidden(flow = actionsHidden)
    }

    override val unlinkButton: VMDButtonViewModel<VMDTextContent> = VMDComponents.Button.withText(
        text = i18N[KWordTranslation.IAP_MANAGE_BDU_UNLINK_BUTTON].uppercase(Locale.ROOT),
        coroutineScope = coroutineScope
    ) {
        setAction {
            listener.navigateToManageBDUDialog(ManageBDUDialogDialogNavigationData(ManageBDUDialogDialogNavigationData.Type.UNLINK))
        }
        bindHidden(flow = actionsHidden)
    }

    /**
     * The whole section is hidden when no subscription is linked, and that value never changes
     * because viewData is fixed at construction.
     */
    init {
        bindIsExpanded(isExpandedFlow)
        bindHidden((!viewData.hasLinkedSubscription).toFlow())
    }

    /**
     * Ignored without a linked subscription, and while accessibility forces the expanded state, so
     * a stale toggle cannot collapse details after accessibility turns off.
     */
    override fun toggleDetails() {
        if (viewData.hasLinkedSubscription && !accessibilityEnabledState.value) {
            expandedState.toggle()
        }
    }

    /**
     * Switching accessibility off restores the last user-chosen expanded state, which is not reset
     * here.
     */
    override fun setAccessibilityEnabled(enabled: Boolean) {
        accessibilityEnabledState.value = enabled
    }
}
