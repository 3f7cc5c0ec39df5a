package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel

/**
 * Narrows the widget content to the betting record content type.
 */
interface BettingRecordWidgetViewModel :
    VMDWidgetViewModel {
    override val content: BettingRecordWidgetContentViewModel
}
