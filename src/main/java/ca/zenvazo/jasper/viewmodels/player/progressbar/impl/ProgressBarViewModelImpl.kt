package ca.zenvazo.jasper.viewmodels.player.progressbar.impl

import ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class ProgressBarViewModelImpl(
    currentTime: Publisher<Long>,
    duration: Publisher<Long>
) : MutableViewModel(), JasperProgressBarViewModel {

    override val currentTime: Publisher<Long> = currentTime

    override val duration: Publisher<Long> = duration

    /**
     * Emits the ratio currentTime / duration as a fraction, not a percent: 30000 of 120000 gives
     * 0.25. Nothing clamps it, so a time past the duration yields a value above 1.
     */
    override val progressPercentage: Publisher<Float> = currentTime.safeCombine(duration).map { timeAndDuration ->
        val currentTime = timeAndDuration.first
        val duration = timeAndDuration.second

        // A zero duration yields 0 instead of dividing by zero, which would give NaN or Infinity.
        if (duration == 0L) {
            0.0f
        } else {
            // This repeats the zero check above, so the fallback below never applies once this
            // branch is reached.
            val durationIsNull: Long? = if (duration == 0L) null else duration

            durationIsNull?.let { duration ->
                currentTime.toFloat() / duration
            } ?: 0.0f
        }
    }
}
