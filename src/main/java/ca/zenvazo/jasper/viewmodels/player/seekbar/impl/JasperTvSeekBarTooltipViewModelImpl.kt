package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel
import ca.zenvazo.jasper.webvtt.JasperTrickPlayCue

import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * TV tooltip: the base class behaviour plus fast-forward and rewind icons.
 */
class JasperTvSeekBarTooltipViewModelImpl(
        currentPlaybackTime: Publisher<Duration>,
        currentScrubbingTime: Publisher<Duration>,
        trickPlayCues: Publisher<List<JasperTrickPlayCue>>,
        isUserScrubbing: Publisher<Boolean>,
        isCasting: Publisher<Boolean>,
        currentTimeLabel: LabelViewModel,
        currentlyOpenedPanel: Publisher<JasperPanel>,
        platformInformation: JasperPlatformInformation?,
        trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
        isForwarding: Publisher<Boolean>,
        isRewinding: Publisher<Boolean>) : SeekBarTooltipViewModelImpl(currentPlaybackTime,
        currentScrubbingTime,
        trickPlayCues,
        isUserScrubbing,
        isCasting,
        currentTimeLabel,
        currentlyOpenedPanel,
        platformInformation,
        trickPlayConfiguration), JasperTvSeekBarTooltipViewModel {

    /**
     * The icon is shown only while forwarding and hidden otherwise.
     */
    override val fastForwardIcon: MutableImageViewModel = image(JasperImageResource.TV_FAST_FORWARD_ICON).apply {
        hidden = isForwarding.reverse()
    }
    /**
     * The icon is shown only while rewinding and hidden otherwise.
     */
    override val rewindIcon: MutableImageViewModel = image(JasperImageResource.TV_REWIND_ICON).apply {
        hidden = isRewinding.reverse()
    }
}
