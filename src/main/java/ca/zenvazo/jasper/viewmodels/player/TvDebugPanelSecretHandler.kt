package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.api.config.models.JasperAdvancedSettingsAvailability
import ca.zenvazo.jasper.viewmodels.base.JasperTvRemoteAction

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

import io.ktor.util.reflect.instanceOf

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.atomicfu.AtomicBoolean
import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.atomic

import org.reactivestreams.Publisher

/**
 * Counts TV remote actions toward a fixed secret sequence and calls back when the whole sequence
 * is entered in order, with no gap longer than the timeout.
 */
class TvDebugPanelSecretHandler(
    cancellableManager: CancellableManager,
    debugOverlayVisible: Publisher<Boolean>,
    advancedSettingsAvailability: JasperAdvancedSettingsAvailability,
) {
    companion object {
        private val gestureTimeout: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Six UP presses then one LEFT; only the action class is compared, so any instance of the type
     * matches.
     */
    private val gestureSequence: List<KClass<*>> = listOf(
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.UP::class,
        JasperTvRemoteAction.LEFT::class
    )
    private val atomicProgress: AtomicInt = atomic(0)
    private val atomicGestureEnabled: AtomicBoolean = atomic(true)
    private val actionSubject: BehaviorSubject<JasperTvRemoteAction> = Publishers.behaviorSubject<JasperTvRemoteAction>()

    private var progress: Int
        get() = atomicProgress.value
        set(value) {
            atomicProgress.value = value
        }

    private var gestureEnabled: Boolean
        get() = atomicGestureEnabled.value
        set(value) {
            atomicGestureEnabled.value = value
        }

    init {
        if (advancedSettingsAvailability == JasperAdvancedSettingsAvailability.NEVER) {
            // With NEVER availability no subscriptions are made and every action is ignored.
            gestureEnabled = false
        } else {
            // Restart the sequence once no matching action arrived within the timeout
            actionSubject
                .debounce(gestureTimeout)
                .subscribe(cancellableManager) { action ->
                    progress = 0
                }

            debugOverlayVisible.distinctUntilChanged().subscribe(cancellableManager) { debugOverlayVisible ->
                // Gestures are ignored while the debug overlay is open ...
                gestureEnabled = !debugOverlayVisible
                // ... and the sequence restarts whenever the overlay visibility changes.
                progress = 0
            }
        }
    }

    fun acknowledgeAction(
        remoteAction: JasperTvRemoteAction,
        onSecretGestureCompleted: () -> Unit
    ) {
        if (gestureEnabled) {
            // A wrong action in the middle leaves progress unchanged; only the debounce timeout
            // restarts the sequence.
            gestureSequence.getOrNull(progress)?.let { expectedRemoteAction ->
                if (remoteAction.instanceOf(expectedRemoteAction)) {
                    progress++
                    if (progress == gestureSequence.size) {
                        progress = 0
                        onSecretGestureCompleted()
                    }
                    // Emitting here restarts the debounce window, so each matching press extends
                    // the timeout by another 500 ms.
                    actionSubject.value = remoteAction
                }
            } ?: run {
                // Only reached if progress is past the end of the sequence; it resets to the
                // start.
                progress = 0
            }
        }
    }
}
