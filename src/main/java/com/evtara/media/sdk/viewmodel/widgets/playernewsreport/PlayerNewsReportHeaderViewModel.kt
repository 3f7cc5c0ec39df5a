package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel

/**
 * Header row of the report, shown as a single label.
 */
interface PlayerNewsReportHeaderViewModel : LabelListItemViewModel
