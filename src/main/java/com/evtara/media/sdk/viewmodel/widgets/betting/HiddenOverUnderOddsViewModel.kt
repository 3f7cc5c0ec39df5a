package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.components.rawValueLabelHidden
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder odds block whose title, over, under and total labels are all built hidden.
 */
class HiddenOverUnderOddsViewModel : MutableViewModel(), OverUnderOddsViewModel {
    override val title = rawValueLabelHidden()
    override val overValue = rawValueLabelHidden()
    override val underValue = rawValueLabelHidden()
    override val totalValue = rawValueLabelHidden()
}
