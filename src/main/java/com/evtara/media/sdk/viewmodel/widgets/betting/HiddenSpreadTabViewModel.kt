package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.components.rawValueImageHidden
import com.evtara.media.sdk.viewmodel.components.rawValueLabelHidden
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder spread tab: alwaysHidden is true, hidden emits it, and every title, logo and value
 * for both teams is built hidden.
 */
class HiddenSpreadTabViewModel : MutableViewModel(), SpreadTabViewModel {
    override val alwaysHidden: Boolean = true

    override var hidden = just(alwaysHidden)

    override val openTitle = rawValueLabelHidden()
    override val closedTitle = rawValueLabelHidden()
    override val liveTitle = rawValueLabelHidden()

    override val firstTeamLogo = rawValueImageHidden()
    override val secondTeamLogo = rawValueImageHidden()

    override val firstTeamOpenValue = rawValueLabelHidden()
    override val secondTeamOpenValue = rawValueLabelHidden()

    override val firstTeamClosedValue = rawValueLabelHidden()
    override val secondTeamClosedValue = rawValueLabelHidden()

    override val firstTeamLiveValue = rawValueLabelHidden()
    override val secondTeamLiveValue = rawValueLabelHidden()
}
