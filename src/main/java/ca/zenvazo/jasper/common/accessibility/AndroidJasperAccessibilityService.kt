package ca.zenvazo.jasper.common.accessibility

import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager

import ca.zenvazo.jasper.accessibility.JasperAccessibilityService

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.Publishers

import org.reactivestreams.Publisher

/**
 * Exposes the system accessibility state as a publisher that registers a state listener only while
 * someone is subscribed.
 */
class AndroidJasperAccessibilityService(application: ContextWrapper) : JasperAccessibilityService {
    private val accessibilityManager = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    private val accessibilityState: BehaviorSubject<Boolean> = Publishers.behaviorSubject()
    /**
     * ColdPublisher runs the block per subscription, so each subscriber gets its own listener
     * whose removal is tied to that subscription's cancellable manager.
     */
    private val accessibilityPublisher = ColdPublisher {
        return@ColdPublisher subscribeToAccessibility(it)
    }

    override val isAccessibilityActive: Publisher<Boolean>
        get() = accessibilityPublisher

    private fun subscribeToAccessibility(cancellableManager: CancellableManager): Publisher<Boolean> =
        AccessibilityManager.AccessibilityStateChangeListener { dispatchAccessibilityState(it) }.apply {
            accessibilityManager.addAccessibilityStateChangeListener(this)
            cancellableManager.add { unregisterListener(this) }
            // The listener only fires on changes, so the current state is pushed right away to
            // give new subscribers a value.
            dispatchAccessibilityState(accessibilityManager.isEnabled)
        }.let { accessibilityState }

    private fun dispatchAccessibilityState(state: Boolean) {
        accessibilityState.value = state
    }

    private fun unregisterListener(listener: AccessibilityManager.AccessibilityStateChangeListener) {
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }
}
