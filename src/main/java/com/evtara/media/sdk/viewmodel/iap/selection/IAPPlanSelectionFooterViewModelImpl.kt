package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.usecase.viewdata.IapPlanSelectionFooterViewData
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * All labels, visibility and accessibility text derive from the one viewData publisher, so every
 * emission refreshes the whole footer together.
 */
internal class IAPPlanSelectionFooterViewModelImpl(
    viewData: Publisher<IapPlanSelectionFooterViewData>
) : IAPPlanSelectionFooterViewModel, MutableViewModel() {
    override val totalLabel: LabelViewModel = label {
        bindTotalLabel(viewData)
    }

    override val price: LabelViewModel = label {
        bindPrice(viewData)
    }

    override val billingCycle: LabelViewModel = label {
        bindBillingCycle(viewData)
    }

    /**
     * The footer hides itself whenever any of its three texts is empty, rather than showing a
     * partial total.
     */
    override var hidden: Publisher<Boolean> = viewData.map { it.isIncomplete }

    override var accessibilityLabel: Publisher<String> = viewData.map { it.accessibilityLabel }

    private fun MutableLabelViewModel.bindBillingCycle(
        viewData: Publisher<IapPlanSelectionFooterViewData>
    ) {
        text = viewData.map { it.billingCycle }
    }

    private fun MutableLabelViewModel.bindPrice(
        viewData: Publisher<IapPlanSelectionFooterViewData>
    ) {
        text = viewData.map { it.price }
    }

    private fun MutableLabelViewModel.bindTotalLabel(
        viewData: Publisher<IapPlanSelectionFooterViewData>
    ) {
        text = viewData.map { it.totalLabel }
    }

    /**
     * True if at least one of the three strings is empty, e.g. a price with a blank billing cycle
     * still hides the footer.
     */
    private val IapPlanSelectionFooterViewData.isIncomplete: Boolean
        get() = totalLabel.isEmpty() || price.isEmpty() || billingCycle.isEmpty()
}
