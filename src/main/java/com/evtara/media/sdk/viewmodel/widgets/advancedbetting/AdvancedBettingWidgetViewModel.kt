package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel

/**
 * Widget view model whose rendered state comes from its content view model.
 */
interface AdvancedBettingWidgetViewModel : VMDWidgetViewModel {
    override val content: AdvancedBettingWidgetContentViewModel
}
