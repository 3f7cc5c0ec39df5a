package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.sdk.viewmodel.components.rawValueImageHidden
import com.evtara.media.sdk.viewmodel.components.rawValueLabelHidden
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Placeholder over/under tab: alwaysHidden is true and every image, label and nested odds view
 * model is built hidden.
 */
class HiddenOverUnderOddsTabViewModel : MutableViewModel(), OverUnderOddsTabViewModel {
    override val alwaysHidden: Boolean = true

    /**
     * Emits the constant alwaysHidden value, so this tab never becomes visible through this
     * publisher.
     */
    override var hidden = just(alwaysHidden)

    /**
     * Open, closed and live odds each get a separate hidden placeholder instance.
     */
    override val openOverUnderOdds = HiddenOverUnderOddsViewModel()
    override val closedOverUnderOdds = HiddenOverUnderOddsViewModel()
    override val liveOverUnderOdds = HiddenOverUnderOddsViewModel()

    override val overImage: ImageViewModel = rawValueImageHidden()
    override val overTitle: LabelViewModel = rawValueLabelHidden()

    override val underImage: ImageViewModel = rawValueImageHidden()
    override val underTitle: LabelViewModel = rawValueLabelHidden()

    override val overValue: LabelViewModel = rawValueLabelHidden()
    override val underValue: LabelViewModel = rawValueLabelHidden()
    override val totalTitle: LabelViewModel = rawValueLabelHidden()
}
