package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.BduSubscription
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.NoSubscription
import com.evtara.media.um.model.UmSubscription
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class SubscriptionsSettingsSectionViewModelImpl(
    private val i18N: I18N,
    subscriptionInfoUseCase: SubscriptionInfoUseCase,
    private val brand: Brand
) : MutableViewModel(), SubscriptionsSettingsSectionViewModel {

    private companion object {
        private val excludedEntitlements = listOf("tsnp")
    }

    /**
     * Shared so the title, label and hidden state reuse one subscription source instead of each
     * subscribing.
     */
    private val subscription = ColdPublisher { subscriptionInfoUseCase.subscription }
        .shared()

    // The section is hidden when the user has no subscription
    private val hasNoSubscription = subscription
        .filterValue()
        .map { it is NoSubscription }
        .startWith(false)
        .shared()

    override var hidden: Publisher<Boolean> = hasNoSubscription

    override val sectionTitle: MutableLabelViewModel = label {
        this.bindSectionTitle()
    }

    override val subscriptionSetting: MutableLabelViewModel = label {
        this.bindSubscriptionSetting()
    }

    private fun MutableLabelViewModel.bindSectionTitle() {
        this.text = i18N.get(KWordTranslation.SETTINGS_SUBSCRIPTIONS_SECTION_TITLE).just()
        this.hidden = hasNoSubscription
    }

    private fun MutableLabelViewModel.bindSubscriptionSetting() {
        this.text = subscription
            .filterValue()
            .map {
                when (it) {
                    is DtcSubscription -> dtcSubscriptionLabel(it)
                    is BduSubscription -> bduSubscriptionLabel(it)
                    is NoSubscription -> ""
                }
            }
        this.hidden = hasNoSubscription
    }

    private fun bduSubscriptionLabel(subscription: BduSubscription): String {
        return subscription.subscriptionLabel(
            noSubscriptionLabel = i18N.get(UmKWordTranslation.SUBSCRIPTION_BDU_NONE)
        )
    }

    private fun dtcSubscriptionLabel(subscription: DtcSubscription): String {
        return subscription.subscriptionLabel(
            noSubscriptionLabel = i18N.get(UmKWordTranslation.SUBSCRIPTION_DTC_NONE)
        )
    }

    private fun UmSubscription.subscriptionLabel(noSubscriptionLabel: String): String {
        val subscriptionEntitlements = entitlements(brand.toUmBrand())

        // Empty entitlements fall back to the brand-specific "none" label. A list holding only
        // excluded entries still takes the join path, and it can yield an empty string if no extra
        // label is added.
        return if (subscriptionEntitlements.isNotEmpty()) {
            // The raw "tsnp" entry is removed and replaced by a localized label when supported.
            // For example, entitlements ["crave", "tsnp"] give "CRAVE, " followed by the
            // uppercased services label.
            withoutExcludedEntitlements(subscriptionEntitlements)
                .plus(listOfNotNull(tsnPlusServicesLabel()))
                .joinToString(separator = ", ") { it.uppercase() }
        } else {
            noSubscriptionLabel
        }
    }

    private fun withoutExcludedEntitlements(entitlements: List<String>) = entitlements.filter {
        !excludedEntitlements.contains(it)
    }

    private fun UmSubscription.tsnPlusServicesLabel(): String? {
        // Checks allEntitlements, not the brand-filtered list, so the label can appear even when
        // the brand's own entitlements omit "tsnp".
        return if (brand.supportsTsnPlus() && allEntitlements.contains("tsnp")) {
            i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
        } else {
            null
        }
    }
}
