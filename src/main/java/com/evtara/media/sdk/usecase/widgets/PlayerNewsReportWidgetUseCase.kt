package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportData

interface PlayerNewsReportWidgetUseCase {
    /**
     * Toggled sections hold the keys of sections the user expanded or collapsed.
     */
    fun getNewsReportData(data: NextGenPlayerNewsReportResponse?, toggledSections: Set<String>): PlayerNewsReportData
    fun isContentValid(data: NextGenPlayerNewsReportResponse?): Boolean
}
