package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

/**
 * The values are fixed at construction; each label is bound to a single constant stream.
 */
class MatchUpsStatsViewModelImpl(
    name: String,
    firstTeamStats: String,
    secondTeamStats: String
) : MutableListItemViewModel(), MatchUpsStatsViewModel {
    override val name: LabelViewModel = label {
        bindName(name, this)
    }

    override val leftTeamStats: LabelViewModel = label {
        bindLeftTeamStats(firstTeamStats, this)
    }

    override val rightTeamStats: LabelViewModel = label {
        bindRightTeamStats(secondTeamStats, this)
    }

    private fun bindLeftTeamStats(statsName: String, model: MutableLabelViewModel) {
        model.text = just(statsName)
    }

    private fun bindName(statsName: String, model: MutableLabelViewModel) {
        model.text = just(statsName)
    }

    private fun bindRightTeamStats(statsName: String, model: MutableLabelViewModel) {
        model.text = just(statsName)
    }
}
