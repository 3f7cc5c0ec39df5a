package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.components.rawValueLabelHidden
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder tab that is always hidden; alwaysHidden is true and hidden emits that same value
 * once through just.
 */
class HiddenMoneyLinesTabViewModel : MutableViewModel(), MoneyLinesTabViewModel {
    override val alwaysHidden = true; override var hidden = just(alwaysHidden)

    /**
     * Each row is its own hidden placeholder instance rather than one shared object.
     */
    override val firstTeamRowViewModel = HiddenMoneyLinesTabRowViewModel()
    override val drawRowViewModel = HiddenMoneyLinesTabRowViewModel()
    override val secondTeamRowViewModel = HiddenMoneyLinesTabRowViewModel()

    override val openTitle = rawValueLabelHidden()
    override val closedTitle = rawValueLabelHidden()
    override val liveTitle = rawValueLabelHidden()
}
