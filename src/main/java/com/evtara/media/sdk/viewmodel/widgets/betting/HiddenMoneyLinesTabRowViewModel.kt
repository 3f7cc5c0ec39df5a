package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.components.rawValueImageHidden
import com.evtara.media.sdk.viewmodel.components.rawValueLabelHidden
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder row whose logo, labels and movement image are all built hidden, so a view can bind
 * every slot of a money-lines row without data.
 */
class HiddenMoneyLinesTabRowViewModel : MutableViewModel(), MoneyLinesTabRowViewModel {
    override val logo: ImageViewModel = rawValueImageHidden()
    override val title: LabelViewModel = rawValueLabelHidden()
    override val openValue: LabelViewModel = rawValueLabelHidden()
    override val closedValue: LabelViewModel = rawValueLabelHidden()
    override val liveValue: LabelViewModel = rawValueLabelHidden()
    override val movementImage: ImageViewModel = rawValueImageHidden()
}
