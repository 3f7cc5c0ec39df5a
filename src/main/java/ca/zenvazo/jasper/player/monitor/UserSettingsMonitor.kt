package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionContextKeys
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Turns user interactions into stored user settings; subclasses may add platform-specific handling
 * first.
 */
abstract class UserSettingsMonitor(
    private val userInteractions: Publisher<JasperUserInteraction>,
    private val cancellableManager: CancellableManager,
) {
    /**
     * Platform-specific monitoring is set up before the shared interaction subscription, and both
     * live as long as cancellableManager.
     */
    fun monitorUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        monitorPlatformSpecificUserSettings(userSettingsUseCase)
        // distinctUntilChanged drops an interaction equal to the one just before it, so a repeated
        // identical event is applied once.
        userInteractions
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                applyUserInteraction(userSettingsUseCase, it)
            }
    }

    open fun monitorPlatformSpecificUserSettings(userSettingsUseCase: JasperUserSettingsUseCase) {
        // Override in subclasses for platform-specific behavior
    }

    private fun applyUserInteraction(
        userSettingsUseCase: JasperUserSettingsUseCase,
        interaction: JasperUserInteraction,
    ) {
        when (interaction.type) {
            // A missing or non-numeric value clears the speed to null rather than keeping the old
            // one.
            JasperUserInteractionType.SPEED_CHANGE -> userSettingsUseCase.playbackSpeed =
                interaction.context[UserInteractionContextKeys.VALUE]?.toFloatOrNull()

            // Quality is stored as the raw string, so any value, including null, is passed through
            // unchecked.
            JasperUserInteractionType.QUALITY_CHANGE -> userSettingsUseCase.qualityLevel =
                interaction.context[UserInteractionContextKeys.VALUE]

            // A missing or non-integer value clears the volume to null; "0.5" becomes null, not 0.
            JasperUserInteractionType.VOLUME_CHANGE -> userSettingsUseCase.volume =
                interaction.context[UserInteractionContextKeys.VALUE]?.toIntOrNull()

            JasperUserInteractionType.MUTE -> userSettingsUseCase.muted = true

            JasperUserInteractionType.UNMUTE -> userSettingsUseCase.muted = false

            else -> {}
        }
    }
}
