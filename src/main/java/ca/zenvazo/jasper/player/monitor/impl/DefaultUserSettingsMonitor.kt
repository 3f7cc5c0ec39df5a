package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.UserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Adds nothing to the base class; used for every platform without special handling.
 */
internal class DefaultUserSettingsMonitor(
    userInteractions: Publisher<JasperUserInteraction>,
    cancellableManager: CancellableManager,
) : UserSettingsMonitor(userInteractions, cancellableManager)
