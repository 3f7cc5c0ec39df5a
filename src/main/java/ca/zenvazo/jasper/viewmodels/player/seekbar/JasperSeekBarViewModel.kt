package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface JasperSeekBarViewModel : ViewModel {
    /**
     * Starts watching scrub input so the player seeks while the user scrubs; the subscriptions end
     * with the given manager.
     */
    fun startMonitoringUserScrubbingForSeekOnScrub(playerCancellableManager: CancellableManager)

    /**
     * Duration in milliseconds : Player max value
     */
    val duration: Publisher<Long>

    /**
     * Progress in milliseconds : Player position value
     */
    val progress: Publisher<Long>

    val accessibilityValue: Publisher<String>

    val isUserScrubbing: Publisher<Boolean>

    /**
     * Buffered share of the media, as an integer percentage.
     */
    val bufferPercent: Publisher<Int>

    val elapsedTimeLabel: LabelViewModel
    val remainingTimeLabel: LabelViewModel
    val durationTimeLabel: LabelViewModel

    val adMarkers: Publisher<List<JasperSeekBarMarker>>

    val progressView: ViewModel

    val seekBarTooltip: JasperSeekBarTooltipViewModel

    /**
     * Time under the pointer, in milliseconds; drives the tooltip.
     */
    fun setHoverTimestamp(timestampInMilliseconds: Long)

    fun setIsUserScrubbing(isUserScrubbing: Boolean)

    /**
     * Scrub position in milliseconds while the user drags.
     */
    fun setCurrentScrubTimestamp(timestampInMilliseconds: Long)
}
