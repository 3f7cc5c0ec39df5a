package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel

/**
 * Widget whose view is driven by a single content view model.
 */
interface MostProfitableTeamsViewModel : VMDWidgetViewModel {
    override val content: MostProfitableTeamsWidgetContentViewModel
}
