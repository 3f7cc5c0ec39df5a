package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.usecase.widgets.ExpectedGoalsData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModelImpl
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

internal class FeaturedExpectedGoalsListItemViewModelImpl(
    private val expectedGoalsData: ExpectedGoalsData,
    listener: WidgetsListener
) :
    MutableViewModel(), FeaturedExpectedGoalsListItemViewModel {

    /**
     * Built from both team names and play texts; a missing team name interpolates as the text
     * "null".
     */
    override var comparableId: String = "${expectedGoalsData.left.teamInfo?.teamName} ${expectedGoalsData.left.totalPlayText} ${expectedGoalsData.right.teamInfo?.teamName} ${expectedGoalsData.right.totalPlayText}"
    /**
     * Both sides share the same listener, so callbacks do not say which side fired.
     */
    override val left: FeaturedExpectedGoalsSideViewModel =
        FeaturedExpectedGoalsSideViewModelImpl(expectedGoalsData.left, listener)
    override val right: FeaturedExpectedGoalsSideViewModel =
        FeaturedExpectedGoalsSideViewModelImpl(expectedGoalsData.right, listener)
    override val textBottom: LabelViewModel =
        MutableRawValueLabelViewModel(rawText = expectedGoalsData.textBottom)

    /**
     * Content equality is delegated to the data's equals, so identity via comparableId and content
     * can differ.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        // Only another instance of this same class can match; other implementations always compare
        // unequal.
        if (other !is FeaturedExpectedGoalsListItemViewModelImpl) return false

        return expectedGoalsData == other.expectedGoalsData
    }
}
