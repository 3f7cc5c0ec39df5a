package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel

interface ShotsChartWidgetViewModel : WidgetViewModel {
    val content: ShotsChartContentViewModel
}
