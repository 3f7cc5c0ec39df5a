package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.monitor.impl.DefaultUserSettingsMonitor
import ca.zenvazo.jasper.player.monitor.impl.TVOSUserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Picks the settings monitor for the running platform.
 */
object UserSettingsMonitorFactory {
    internal fun createUserSettingsMonitor(
        platformPlayer: JasperPlatformPlayer,
        platformInformation: JasperPlatformInformation,
        userInteractions: Publisher<JasperUserInteraction>,
        cancellableManager: CancellableManager,
        onUserInteraction: (JasperUserInteraction) -> Unit,
    ): UserSettingsMonitor =
        when (platformInformation.platform) {
            // Only tvOS receives the platform player and the onUserInteraction callback; every
            // other platform gets the shared default behaviour.
            JasperPlatform.TVOS ->
                TVOSUserSettingsMonitor(
                    platformPlayer = platformPlayer,
                    userInteractions = userInteractions,
                    cancellableManager = cancellableManager,
                    onUserInteraction = onUserInteraction,
                )

            else -> DefaultUserSettingsMonitor(userInteractions, cancellableManager)
        }
}
