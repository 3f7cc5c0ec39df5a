package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * The whole row is hidden when its data is invalid or the caller asks; hidden defaults to false.
 */
class AtBatGameDetailViewModelImpl(gameDetailData: AtBatGameDetailData, hidden: Boolean = false) :
    MutableRawValueViewModel(null, gameDetailData.isInvalid || hidden), AtBatGameDetailViewModel {

    override val title: LabelViewModel = MutableRawValueLabelViewModel(gameDetailData.title)
    /**
     * Circle ids are indexes, so three colours give ids "0", "1", "2". An empty colour list hides
     * the list on its own, separately from the row.
     */
    override val circles: ListViewModel<AtBatCircleListItemViewModel> = MutableRawValueListViewModel(
        gameDetailData.colors.mapIndexed { i, c -> AtBatCircleListItemViewModelImpl(c, i.toString()) },
        rawHidden = gameDetailData.colors.isEmpty()
    )
}
