package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel

/**
 * The label text doubles as the comparable id, so two bodies with identical text share one id.
 */
class PlayerNewsReportBodyViewModelImpl(text: String) :
    MutableRawValueLabelViewModel(text),
    PlayerNewsReportBodyViewModel {
    override var comparableId: String = text
}
