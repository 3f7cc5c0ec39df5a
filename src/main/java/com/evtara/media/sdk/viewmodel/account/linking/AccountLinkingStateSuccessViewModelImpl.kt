package com.evtara.media.sdk.viewmodel.account.linking

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Success state of the linking screen, built once from the view data; nothing here recomputes when
 * entitlements change later.
 */
internal class AccountLinkingStateSuccessViewModelImpl(
    i18N: I18N,
    accountLinkingViewData: UMAccountLinkingViewData.Success,
    accountLinkingListener: AccountLinkingListener,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    AccountLinkingViewModel.StateViewModel.Success {
    override val titleIcon: VMDImageViewModel =
        VMDComponents.Image.local(ZenvaZoImageResources.BIG_GREEN_CHECK, coroutineScope)
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(accountLinkingViewData.title.uppercase(), coroutineScope)
    override val description: VMDTextViewModel =
        VMDComponents.Text.withContent(accountLinkingViewData.description, coroutineScope)
    override val subscriptionLabel: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N[KWordTranslation.ACCOUNT_LINKING_SUBSCRIPTIONS], coroutineScope) {
            updateSubscriptionLabel(accountLinkingViewData, this)
        }
    /**
     * One logo per recognised entitlement, deduplicated: TSN and RDS both map to the brand logo,
     * so ["tsn", "rds"] yields a single image. Unknown keys add nothing.
     */
    override val subscriptionLogos: List<VMDImageViewModel> = accountLinkingViewData.entitlements
        .mapNotNull { resolveLogo(it, accountLinkingViewData.entitlements) }
        .distinct()
        .map { VMDComponents.Image.local(it, coroutineScope) }
    /**
     * Shown only when no logo resolved, so entitlements that are all unrecognised still show this
     * text, even though the subscription label stays visible.
     */
    override val noSubscriptionText: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N[KWordTranslation.ACCOUNT_LINKING_NO_SUBSCRIPTION_TEXT], coroutineScope) {
            // Reads subscriptionLogos from the instance, so that property must be declared above
            // this one or it is still null during construction.
            updateNoSubscriptionText(this@AccountLinkingStateSuccessViewModelImpl, this)
        }
    override val noSubscriptionIcon: VMDImageViewModel =
        VMDComponents.Image.local(ZenvaZoImageResources.YELLOW_EXCLAMATION_MARK, coroutineScope) {
            // Same ordering rule as the text above: depends on subscriptionLogos already being
            // set.
            updateNoSubscriptionIcon(this@AccountLinkingStateSuccessViewModelImpl, this)
        }
    override val continueButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(accountLinkingViewData.buttonText.uppercase(), coroutineScope) {
            setContinueAction(
                accountLinkingViewData,
                accountLinkingListener,
                this
            )
        }

    /**
     * The action comes from the next step in the view data and carries its token, so the listener
     * gets the token that was just linked.
     */
    private fun setContinueAction(
        success: UMAccountLinkingViewData.Success,
        listener: AccountLinkingListener,
        button: VMDButtonViewModelImpl<VMDTextContent>
    ) {
        button.setAction(success.nextStep.buildAction(listener, success.token))
    }

    // A secondary channel logo is skipped when its main brand entitlement is already present.
    private fun resolveLogo(
        entitlement: String,
        allEntitlements: List<String>
    ): ZenvaZoImageResources? {
        return when (entitlement) {
            Brand.ProductSKU.TSN.customKey, Brand.ProductSKU.RDS.customKey -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
            Brand.ProductSKU.TSN2.customKey -> {
                if (allEntitlements.contains(Brand.ProductSKU.TSN.customKey)) {
                    null
                } else {
                    ZenvaZoImageResources.TSN_2_CHANNEL_LOGO
                }
            }
            Brand.ProductSKU.RDS2.customKey -> {
                if (allEntitlements.contains(Brand.ProductSKU.RDS.customKey)) {
                    null
                } else {
                    ZenvaZoImageResources.RDS_2_CHANNEL_LOGO
                }
            }
            // RDS Info is covered by either RDS or RDS2, so it drops out when either is present.
            Brand.ProductSKU.RDS_INFO.customKey -> {
                if (allEntitlements.contains(Brand.ProductSKU.RDS.customKey) || allEntitlements.contains(
                        Brand.ProductSKU.RDS2.customKey
                    )
                ) {
                    null
                } else {
                    ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO
                }
            }
            Brand.ProductSKU.TSN_PLUS.customKey -> ZenvaZoImageResources.TSN_PLUS_LOGO
            else -> null
        }
    }

    private fun updateNoSubscriptionIcon(
        impl: AccountLinkingStateSuccessViewModelImpl,
        image: VMDImageViewModelImpl
    ) {
        image.hidden = impl.subscriptionLogos.isEmpty().not()
    }

    private fun updateNoSubscriptionText(
        impl: AccountLinkingStateSuccessViewModelImpl,
        text: VMDTextViewModelImpl
    ) {
        text.hidden = impl.subscriptionLogos.isEmpty().not()
    }

    /**
     * Hidden only on an empty entitlement list, not on an empty logo list; the two can disagree.
     */
    private fun updateSubscriptionLabel(
        success: UMAccountLinkingViewData.Success,
        text: VMDTextViewModelImpl
    ) {
        text.hidden =
            success.entitlements.isEmpty()
    }
}
