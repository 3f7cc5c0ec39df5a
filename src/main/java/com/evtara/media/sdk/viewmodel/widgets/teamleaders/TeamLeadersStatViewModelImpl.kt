package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Builds both player sides and the title from one stat record when it is constructed.
 */
internal class TeamLeadersStatViewModelImpl(
    statData: TeamLeadersStatData
) : MutableRawValueViewModel(), TeamLeadersStatViewModel {
    override val leftPlayer: TeamLeadersStatPlayerViewModel = TeamLeadersStatPlayerViewModelImpl(statData.leftPlayer)
    override val rightPlayer: TeamLeadersStatPlayerViewModel = TeamLeadersStatPlayerViewModelImpl(statData.rightPlayer)
    override val title: LabelViewModel = MutableRawValueLabelViewModel(statData.title)
    /**
     * The stat title is used as the identity in list diffing, so two rows with the same title
     * count as the same item.
     */
    override var comparableId: String = statData.title
}
