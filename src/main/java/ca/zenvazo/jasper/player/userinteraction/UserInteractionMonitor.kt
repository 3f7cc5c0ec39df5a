package ca.zenvazo.jasper.player.userinteraction

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Interface defining the contract for monitoring user interactions within the Jasper player.
 *
 * Implementations of this interface
 * manage the publication of these interactions to subscribed listeners.
 */
interface UserInteractionMonitor {
    /**
     * A behavior subject, so a subscriber that joins late still receives the most recent
     * interaction.
     */
    val userInteractionPublisher: BehaviorSubject<JasperUserInteraction>
    fun onUserInteraction(userInteraction: JasperUserInteraction)
}
