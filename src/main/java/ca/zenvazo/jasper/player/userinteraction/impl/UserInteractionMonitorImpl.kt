package ca.zenvazo.jasper.player.userinteraction.impl

import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

/**
 * The implementation of the UserInteractionMonitor that logs and communicates user interactions.
 */
internal class UserInteractionMonitorImpl(platformPlayer: JasperPlatformPlayer) : UserInteractionMonitor {
    private val player: JasperPlatformPlayer = platformPlayer

    /**
     * Publisher that notifies subscribers of user interaction events.
     * Publishes a new value whenever a user interaction occurs.
     */
    override val userInteractionPublisher: BehaviorSubject<JasperUserInteraction> = Publishers.behaviorSubject()

    /**
     * Records a user interaction occurrence: logs it, forwards it to the player, and publishes it.
     */
    override fun onUserInteraction(userInteraction: JasperUserInteraction) {
        JasperLogger.instance.d(TAG, "onUserInteraction: $userInteraction")
        // Forward the interaction to the player on the UI thread
        UIThreadDispatchQueue().dispatch {
            player.onUserInteraction(userInteraction)
        }
        // Published on the caller's thread, not the UI thread; subscribers can't assume which
        // thread delivers it.
        userInteractionPublisher.value = userInteraction
    }

    companion object {
        private const val TAG = "JasperUserInteractionMonitorImpl"
    }
}
