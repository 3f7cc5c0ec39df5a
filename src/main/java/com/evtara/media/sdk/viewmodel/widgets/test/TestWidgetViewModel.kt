package com.evtara.media.sdk.viewmodel.widgets.test

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Widget view model exposing a single timestamp label.
 */
interface TestWidgetViewModel : WidgetViewModel {
    val timestamp: LabelViewModel
}
