package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel

class PlayerNewsReportHeaderViewModelImpl(text: String) :
    MutableRawValueLabelViewModel(text),
    PlayerNewsReportHeaderViewModel {
    /**
     * The heading text serves as the comparable id, so headers with equal text are treated as the
     * same row.
     */
    override var comparableId: String = text
}
