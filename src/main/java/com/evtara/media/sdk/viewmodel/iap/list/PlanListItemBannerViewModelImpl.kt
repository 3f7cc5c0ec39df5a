package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel

/**
 * A null or empty text hides the whole banner, and the label then holds an empty string rather
 * than null.
 */
class PlanListItemBannerViewModelImpl(text: String?) :
    MutableRawValueViewModel(rawHidden = text.isNullOrEmpty()),
    PlanListItemBannerViewModel {
    override val label = MutableRawValueLabelViewModel(rawText = text.orEmpty())
}
