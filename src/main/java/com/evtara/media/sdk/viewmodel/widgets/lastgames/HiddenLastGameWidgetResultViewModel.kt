package com.evtara.media.sdk.viewmodel.widgets.lastgames

import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A result row where the row and all its children are hidden. It can fill firstResult or
 * secondResult when there is no game to show.
 */
class HiddenLastGameWidgetResultViewModel :
    MutableRawValueViewModel(rawHidden = true),
    LastGameWidgetResultViewModel {

    override val firstTeam: ImageViewModel = MutableRawValueImageViewModel(rawHidden = true)
    override val secondTeam: ImageViewModel = MutableRawValueImageViewModel(rawHidden = true)
    override val result: LabelViewModel = MutableRawValueLabelViewModel(rawHidden = true)
    override val firstTeamBetting: LabelViewModel = MutableRawValueLabelViewModel(rawHidden = true)
    override val secondTeamBetting: LabelViewModel = MutableRawValueLabelViewModel(rawHidden = true)
    override val overUnder: LabelViewModel = MutableRawValueLabelViewModel(rawHidden = true)
}
