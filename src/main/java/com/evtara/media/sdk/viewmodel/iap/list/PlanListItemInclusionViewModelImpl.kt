package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.usecase.viewdata.IapPlanInclusionData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRawValueSportsHtmlLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * View model of the inclusion item of a plan in the IAP list.
 */
class PlanListItemInclusionViewModelImpl(data: IapPlanInclusionData?) : MutableViewModel(), PlanListItemInclusionViewModel {
    /**
     * A null data gives every child a null raw value. The children are built once here and never
     * rebound, so new inclusion data needs a new instance.
     */
    private val prefixLabel = MutableRawValueLabelViewModel(data?.prefix)
    private val logoImage = MutableRawValueImageViewModel(rawImageResource = data?.logo)
    private val descriptionHtmlLabel = MutableRawValueSportsHtmlLabelViewModel(data?.description)
    override val descriptionLabel: MutableRawValueSportsHtmlLabelViewModel
        get() = descriptionHtmlLabel
    override val logo: MutableRawValueImageViewModel
        get() = logoImage
    override val prefix: MutableRawValueLabelViewModel
        get() = prefixLabel
}
