package com.evtara.media.sdk.viewmodel.widgets.fieldperformance

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel

/**
 * Widget view model whose content is exposed as a separate declarative content view model.
 */
interface FieldPerformanceViewModel : VMDWidgetViewModel {
    override val content: FieldPerformanceWidgetContentViewModel
}
