package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel

/**
 * Holds the pair of results shown as one row; comparableId is the row identity used for list
 * diffing.
 */
class LastGameWidgetResultsViewModelImpl(
    override var comparableId: String,
    override val firstResult: LastGameWidgetResultViewModel,
    override val secondResult: LastGameWidgetResultViewModel
) : LastGameWidgetResultsViewModel,
    MutableRawValueViewModel()
