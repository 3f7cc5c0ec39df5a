package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * List item showing expected goals for two sides, left and right, plus a bottom label.
 */
interface FeaturedExpectedGoalsListItemViewModel : ComparativeStatListItemViewModel {
    val left: FeaturedExpectedGoalsSideViewModel
    val right: FeaturedExpectedGoalsSideViewModel
    val textBottom: LabelViewModel
}
