package com.evtara.media.sdk.viewmodel.widgets.ad

import com.evtara.media.sdk.viewmodel.ad.AdViewModel
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel

/**
 * Widget wrapper around an ad slot, with a flag for whether it spans the full row.
 */
interface AdWidgetViewModel : IWidgetViewModel {
    val adViewModel: AdViewModel
    val isFullWidth: Boolean
}
