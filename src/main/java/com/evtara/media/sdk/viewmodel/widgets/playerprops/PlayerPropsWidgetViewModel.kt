package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel

/**
 * Widget view model whose only addition to the base widget contract is the player props content.
 */
interface PlayerPropsWidgetViewModel : VMDWidgetViewModel {
    override val content: PlayerPropsWidgetContentViewModel
}
