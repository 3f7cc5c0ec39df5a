package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.monitor.UserSettingsMonitor
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

import org.reactivestreams.Publisher

/**
 * Copies the player's manually selected caption and described-video states into the user settings
 * use case. Subscriptions live on the manager passed to the constructor, not a per-call one.
 */
class TVOSUserSettingsMonitor(
    private val platformPlayer: JasperPlatformPlayer,
    userInteractions: Publisher<JasperUserInteraction>,
    private val cancellableManager: CancellableManager,
    private val onUserInteraction: (JasperUserInteraction) -> Unit
) : UserSettingsMonitor(userInteractions, cancellableManager) {

    /**
     * Stores the caption state first, then reports it. Each distinct caption change yields exactly
     * one ENABLED or DISABLED interaction.
     */
    private fun TVOSUserSettingsMonitor.onClosedCaptionsChanged(
        userSettingsUseCase: JasperUserSettingsUseCase,
        ccActive: Boolean
    ) {
        userSettingsUseCase.closedCaptionsActive = ccActive

        // Report the closed captions toggle as a user interaction
        onUserInteraction(
            (if (ccActive) JasperUserInteractionType.ENABLED_CLOSED_CAPTION else JasperUserInteractionType.DISABLED_CLOSED_CAPTION).toUserInteraction()
        )
    }

    /**
     * Unlike captions, a described-video change is stored but not reported as a user interaction.
     */
    private fun onDescribedVideoChanged(
        userSettingsUseCase: JasperUserSettingsUseCase,
        dvActive: Boolean
    ) {
        userSettingsUseCase.describedVideoActive = dvActive
    }

    /**
     * distinctUntilChanged stops repeated equal values from rewriting the setting or sending
     * duplicate interactions. Calling this twice adds a second pair of subscriptions.
     */
    override fun monitorPlatformSpecificUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        platformPlayer.manuallySelectedClosedCaptionsActiveState.distinctUntilChanged()
            .subscribe(cancellableManager) { onClosedCaptionsChanged(userSettingsUseCase, it) }

        platformPlayer.manuallySelectedDescribedVideoActiveState.distinctUntilChanged()
            .subscribe(cancellableManager) { onDescribedVideoChanged(userSettingsUseCase, it) }
    }
}
