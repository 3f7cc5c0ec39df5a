package com.evtara.media.sdk.viewmodel.iap.components.impl

import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.stripHtml
import com.evtara.media.sdk.helper.formatter.IapPlanPriceFormatter
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRawValueSportsHtmlLabelViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemBannerViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemBannerViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemInclusionViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

/**
 * Row for one purchasable plan. Labels whose source text is null or empty are hidden rather than
 * shown blank.
 */
class MutablePlanListItemViewModel(
    i18N: Publisher<I18N>,
    numberFormatter: NumberFormatter,
    private val plan: IapPlanViewData,
    override var action: Publisher<ViewModelAction>,
    override val selected: Publisher<Boolean>
) : MutableViewModel(), PlanListItemViewModel {

    /**
     * The SKU identifies the row, so two plans with the same SKU are treated as the same item in
     * list diffing.
     */
    override var comparableId: String = plan.sku

    override val termsAndConditions =
        MutableRawValueLabelViewModel(rawText = plan.termsAndConditions, rawHidden = plan.termsAndConditions.isNullOrEmpty())

    override val logo = MutableRawValueImageViewModel(rawImageResource = plan.logo)

    override val subtitle = MutableRawValueLabelViewModel(rawText = plan.subtitle, rawHidden = plan.subtitle.isNullOrEmpty())

    override val banner: PlanListItemBannerViewModel = PlanListItemBannerViewModelImpl(plan.bannerText)

    /**
     * A null promotional text becomes "" and its label is hidden, so no null reaches the view.
     */
    override val promotionalText1 = MutableRawValueLabelViewModel(
            rawText = plan.promotionalText1 ?: "",
            rawHidden = plan.promotionalText1.isNullOrEmpty()
    )

    override val promotionalText2 = MutableRawValueLabelViewModel(
            rawText = plan.promotionalText2 ?: "",
            rawHidden = plan.promotionalText2.isNullOrEmpty()
    )

    override val promotionalText3 = MutableRawValueLabelViewModel(
            rawText = plan.promotionalText3 ?: "",
            rawHidden = plan.promotionalText3.isNullOrEmpty()
    )

    override val name = MutableRawValueLabelViewModel(rawText = plan.title.uppercase())

    override val billing = label {
        configureBillingLabel(i18N, this@MutablePlanListItemViewModel, numberFormatter, this)
    }

    override val description = MutableRawValueSportsHtmlLabelViewModel(rawHtmlText = plan.description)

    /**
     * Inclusion block is hidden when the plan has no inclusion data.
     */
    override val inclusion =
            PlanListItemInclusionViewModelImpl(plan.inclusionData).apply { hidden = just(plan.inclusionData == null) }

    override val checkButton = button {
        configureCheckButton(this@MutablePlanListItemViewModel, this)
    }

    /**
     * Rebuilt each time i18N emits, so the spoken label follows language changes.
     */
    override var accessibilityLabel = i18N.map { buildAccessibilityLabel(this, numberFormatter, it) }
    private fun buildAccessibilityLabel(
        mutablePlanListItemViewModel: MutablePlanListItemViewModel,
        numberFormatter: NumberFormatter,
        it: I18N
    ): String {
        // Unlike the visible billing label, this uses no bullet point and the end-of-phrase
        // wording, since it is read aloud inside a sentence.
        val formattedBillingCycle = IapPlanPriceFormatter.formatBillingCycle(
            i18N = it,
            subscriptionPeriod = plan.subscriptionPeriod,
            includeTax = plan.includeTaxLabel,
            withBulletPoint = false,
            useAbbreviation = false,
            accessibility = true
        )
        // Pieces are joined with ", " and empty parts add no separator, e.g. "Premium, $9.99 per
        // month, Save 20%, Watch everything". The description has its HTML stripped so markup is
        // not read out.
        return buildString {
            append(plan.productName?.appendIfNotEmpty(", ").orEmpty())
            append("${numberFormatter.formatCurrency(plan.price, plan.priceLocaleIdentifier)}$formattedBillingCycle, ")
            append(plan.promotionalText1?.appendIfNotEmpty(", ").orEmpty())
            append(plan.promotionalText2?.appendIfNotEmpty(", ").orEmpty())
            append(plan.promotionalText3?.appendIfNotEmpty(", ").orEmpty())
            append(plan.description.stripHtml())
        }
    }

    private fun configureBillingLabel(
        i18N: Publisher<I18N>,
        planListItem: MutablePlanListItemViewModel,
        numberFormatter: NumberFormatter,
        mutableLabelViewModel: MutableLabelViewModel
    ) {
        // Two steps: first the localized billing cycle text, then the price is prefixed and both
        // parts are styled.
        mutableLabelViewModel.richText = i18N
            .map { formatBillingCycleText(planListItem, it) }
            .map { buildRichBillingText(numberFormatter, planListItem, it) }
    }

    private fun formatBillingCycleText(
        planListItem: MutablePlanListItemViewModel,
        it: I18N
    ) = IapPlanPriceFormatter.formatBillingCycle(
        i18N = it,
        subscriptionPeriod = planListItem.plan.subscriptionPeriod,
        includeTax = planListItem.plan.includeTaxLabel,
        withBulletPoint = true,
        taxInUppercase = false
    )

    private fun buildRichBillingText(
        numberFormatter: NumberFormatter,
        planListItem: MutablePlanListItemViewModel,
        billingCycleText: String
    ): RichText {
        // Price first, then billing cycle, e.g. "$9.99" + " • per month" gives "$9.99 • per
        // month".
        val priceText = numberFormatter.formatCurrency(planListItem.plan.price, planListItem.plan.priceLocaleIdentifier)
        val completeText = "$priceText$billingCycleText"
        // An empty part gets no range, so no zero-length span is sent to the view; listOfNotNull
        // drops the missing range.
        val rangeOfPrice = priceText.takeIf { it.isNotEmpty() }?.let {
            RichTextRange(completeText.rangeOf(it), TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.IAP_PRICE))
        }
        // rangeOf finds the first occurrence; if the billing text also appeared inside the price,
        // the span would land on that earlier match.
        val rangeOfBillingCycle = billingCycleText.takeIf { it.isNotEmpty() }?.let {
            RichTextRange(completeText.rangeOf(it), TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.IAP_BILLING_CYCLE))
        }

        return RichText(
            text = completeText,
            ranges = listOfNotNull(rangeOfPrice, rangeOfBillingCycle)
        )
    }

    private fun configureCheckButton(planListItem: MutablePlanListItemViewModel, mutableButtonViewModel: MutableButtonViewModel) {
        // The radio button shares the row's action, and its image follows the selected stream.
        mutableButtonViewModel.action = planListItem.action
        mutableButtonViewModel.imageResource = planListItem.selected.map { buildRadioSelector(it) }
        // The radio is hidden whenever the action is ViewModelAction.none, which means the row
        // cannot be selected.
        mutableButtonViewModel.hidden = planListItem.action.map { action -> isNoneAction(action) }
    }

    private fun buildRadioSelector(selected: Boolean) =
        StateSelector(if (selected) ZenvaZoImageResources.IAP_RADIO_CHECK else ZenvaZoImageResources.IAP_RADIO_UNCHECK)

    private fun isNoneAction(it: ViewModelAction) = it == ViewModelAction.none

    /**
     * Content equality is the full plan data, so any change in the plan causes a redraw while the
     * comparableId stays the same.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (this === other) {
            true
        } else if (this::class.java != other::class.java) {
            false
        } else {
            other as MutablePlanListItemViewModel
            plan == other.plan
        }
    }
}
