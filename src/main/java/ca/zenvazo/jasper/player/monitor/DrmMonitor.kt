package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

internal class DrmMonitor(
    private val platform: JasperPlatform,
    private val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean>,
    private val monitorDrmDegradedCancellableManagerProvider: CancellableManagerProvider,
) {
    /**
     * Remembers whether the last value was obscured, so restore fires only after a degradation.
     */
    private val degraded = atomic(false)

    internal fun monitorDrmDegradation(
        onDegraded: () -> Unit,
        onRestored: () -> Unit
    ) {
        // Only tvOS is monitored; on other platforms neither callback ever fires.
        if (platform != JasperPlatform.TVOS) return
        val cancellableManager = monitorDrmDegradedCancellableManagerProvider.cancelPreviousAndCreate()
        // Reset on each restart so a degradation from an earlier subscription does not cause a
        // false restore.
        degraded.value = false
        isPlaybackObscuredDueToInsufficientExternalProtection
            .distinctUntilChanged()
            .subscribe(cancellableManager) { obscured ->
                when {
                    // Obscured wins: each obscured value calls onDegraded, and a false value calls
                    // onRestored only if the previous one was obscured.
                    obscured -> onDegraded()
                    degraded.value -> onRestored()
                }
                degraded.value = obscured
            }
    }
}
