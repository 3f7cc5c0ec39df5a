package com.evtara.media.sdk.viewmodel.widgets.scoringsummary

import com.evtara.media.sdk.model.configuration.sports.widgets.PerPeriodWidgetConfiguration
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel

/**
 * Shows the configured empty-period label, or an empty string when none is set.
 */
class ScoringSummaryEmptyPeriodViewModelImpl(
    periodId: String,
    widgetConfiguration: PerPeriodWidgetConfiguration.SportConfiguration,
) :
    MutableRawValueLabelViewModel(
        rawText = widgetConfiguration.emptyPeriodLabel.orEmpty()
    ),
    ScoringSummaryEmptyPeriodViewModel {

    /**
     * The "empty" suffix keeps this row's id distinct from the header row of the same period.
     */
    override var comparableId: String = "${periodId}empty"
}
