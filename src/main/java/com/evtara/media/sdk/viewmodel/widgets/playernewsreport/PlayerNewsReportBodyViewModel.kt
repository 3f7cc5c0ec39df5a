package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel

interface PlayerNewsReportBodyViewModel : LabelListItemViewModel
