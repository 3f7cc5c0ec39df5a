package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BufferingIndicatorViewModelImpl(
    private val playerState: Publisher<JasperPlayerState>,
    private val loadingIndicatorDisplayDelayInMilliseconds: Int,
    private val timerFactory: TimerFactory,
    playerStartedPlayingContent: Publisher<Boolean>,
    controlsShouldBeAccessible: Publisher<Boolean>
) : MutableViewModel() {

    /**
     * A delay of zero or less turns off the timer and shows the indicator at once while buffering.
     */
    private val shouldDelayLoadingIndicator: Boolean = (loadingIndicatorDisplayDelayInMilliseconds > 0)

    // While buffering, the indicator appears only after the configured delay has elapsed
    override var hidden: Publisher<Boolean> = playerStartedPlayingContent.switchMap { playerStartedPlayingContent ->
        if (playerStartedPlayingContent) {
            // Switching on each new state cancels a pending timer, so a short buffering spell that
            // ends before the delay never shows the indicator.
            playerState.switchMap { playerState ->
                if (playerState.isBuffering && shouldDelayLoadingIndicator) {
                    // The timer output is reversed into the hidden flag, so the indicator stays
                    // hidden until the timer fires and then shows.
                    SingleTimerPublisher(
                        delay = loadingIndicatorDisplayDelayInMilliseconds.toDuration(DurationUnit.MILLISECONDS),
                        timerFactory = timerFactory
                    ).reverse()
                } else if (playerState.isBuffering) {
                    just(false)
                } else {
                    just(true)
                }
            }
        } else {
            just(true)
        }
    }

    /**
     * Derived from the final hidden stream, so the indicator is announced only when it is visible.
     */
    override var isAccessibilityElement: Publisher<Boolean> =
        isAccessibilityElement(controlsShouldBeAccessible, hidden)
}
