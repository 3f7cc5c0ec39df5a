package com.evtara.media.sdk.viewmodel.iap.change

import ca.zenvazo.jasper.viewmodels.label
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ChangePlanHeaderViewData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import org.reactivestreams.Publisher

/**
 * Every label is a projection of the same viewData publisher, so a single emission updates all
 * fields together.
 */
internal class IAPPlanChangeHeaderViewModelImpl(
    viewData: Publisher<ChangePlanHeaderViewData>,
) : MutableViewModel(), IAPPlanChangeHeaderViewModel {
    private val subscriptionNameLabel: LabelViewModel = label {
        text = viewData.map { it.subscriptionName }
    }
    private val additionalTextLabel: LabelViewModel = label {
        text = viewData.map { it.additionalText }
        // The label is hidden exactly when the text is empty, so a blank string never takes up
        // layout space.
        hidden = viewData.map { it.additionalText.isEmpty() }
    }
    private val renewalInformationLabel: LabelViewModel = label {
        text = viewData.map { it.renewalInformation }
    }
    private val priceLabel: LabelViewModel = label {
        text = viewData.map { it.price }
    }
    private val billingCycleLabel: LabelViewModel = label {
        text = viewData.map { it.billingCycle }
    }
    /**
     * The image size arguments are ignored; the same logo is emitted whatever the requested
     * dimensions.
     */
    override val logo: ImageViewModel = MutableImageViewModel { _, _ ->
        viewData.map { SimpleImageFlow(it.logo) }
    }

    override val additionalText: LabelViewModel = additionalTextLabel

    override val billingCycle: LabelViewModel = billingCycleLabel

    override val price: LabelViewModel = priceLabel

    override val renewalInformation: LabelViewModel = renewalInformationLabel

    override val subscriptionName: LabelViewModel = subscriptionNameLabel

}
