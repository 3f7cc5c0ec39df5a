package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlayerState
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class FirstPlayingOccurrenceMonitor(
    private val playerState: Publisher<JasperPlayerState>,
    private val cancellableManagerProvider: CancellableManagerProvider
) {
        /**
         * Each call cancels the previous wait. The promise settles on the first PLAYING state and
         * runs the callback once.
         */
        internal fun monitorFirstPlayingOccurrence(
        onFirstPlayingOccurrence: () -> Unit,
    ): Promise<JasperPlayerState> {
        return Promise.from(
            playerState
                .filter {
                    it == JasperPlayerState.PLAYING
                },
            cancellableManagerProvider.cancelPreviousAndCreate()
        )
            .onSuccess { onFirstPlayingOccurrence() }
    }
}
