package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Logo visibility is fixed at construction; the time text follows the given publisher.
 */
class TennisGameTimeSectionViewModelImpl(
    private val formattedTime: Publisher<String>,
    imageResource: Publisher<TrikotImageResource>,
    broadcasterLogoHidden: Boolean
) :
    MutableViewModel(),
    TennisGameTimeSectionViewModel {
    override val time: LabelViewModel = label { configureTimeLabel(this) }
    override val broadcasterLogo: MutableScoreboardImageViewModel = scoreboardImageResource(imageResource) {
        configureBroadcasterLogo(broadcasterLogoHidden, this)
    }
    /**
     * Always false here; nothing in this class sets it.
     */
    override var isAlwayHidden = false

    private fun configureBroadcasterLogo(broadcasterLogoHidden: Boolean, model: MutableScoreboardImageViewModel) {
        // Both the stream and alwaysHidden use the same flag, so the logo never toggles.
        model.hidden = broadcasterLogoHidden.just()
        model.isAlwaysHidden = broadcasterLogoHidden
    }

    private fun configureTimeLabel(label: MutableLabelViewModel) {
        // The publisher is passed through as is, so every formatted time it emits reaches the
        // label.
        label.text = formattedTime
    }
}
