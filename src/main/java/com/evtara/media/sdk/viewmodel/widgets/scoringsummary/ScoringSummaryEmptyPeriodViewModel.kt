package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel

/**
 * Label row shown for a period that has nothing to list.
 */
interface ScoringSummaryEmptyPeriodViewModel : LabelListItemViewModel
