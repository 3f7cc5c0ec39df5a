package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.config.impl.ConfigurationUseCaseImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Chooses between a full player and a preview player once the brand configuration is known, and
 * reports every outcome through the delegate.
 */
object JasperKorePlayerEntryPoint {
    fun setUpPlayer(
        playerConfiguration: JasperPlayerConfiguration,
        entryPointDelegate: JasperKorePlayerEntryPointDelegate,
        brandConfigurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.NotConfigured,
        offline: Boolean = false,
        cancellableManager: CancellableManager? = null
    ) {
        // A synchronous failure while building the use case still yields a player, built with the
        // unavailable configuration and the thrown error.
        try {
            val configurationUseCase = with(JasperBootstrap) {
                return@with ConfigurationUseCaseImpl(
                    brandConfigurationRepository,
                    brandConfigurationOverride,
                    playerConfiguration.brand,
                    playerConfiguration.brandConfigurationEnvironment
                )
            }

            // Passing the cancellable manager lets the caller cancel the pending fetch, so neither
            // delegate callback fires after cancellation.
            Promise.from(
                configurationUseCase.fetchConfiguration(),
                cancellableManager
            ).onSuccess {
                onBrandConfigurationReady(
                    offline = offline,
                    delegate = entryPointDelegate,
                    brandConfiguration = it
                )
            }.onError {
                // A failed fetch falls back to a full player with the unavailable configuration,
                // never a preview player.
                onConfigurationFailed(delegate = entryPointDelegate, error = it)
            }
        } catch (e: Throwable) {
            entryPointDelegate.createPlayer.invoke(JasperBrandConfiguration.Unavailable, e)
        }
    }

    private fun onBrandConfigurationReady(
        offline: Boolean,
        delegate: JasperKorePlayerEntryPointDelegate,
        brandConfiguration: JasperBrandConfiguration
    ) {
        // A missing player configuration passes null to the strategy lookup, which decides the
        // default autoplay behaviour.
        val isAutoPlayEnabled = JasperAutoPlayStrategy
            .fromConfigValue(brandConfiguration.playerConfiguration?.autoPlayStrategy)
            .isAutoPlayEnabled

        // Offline playback always skips the preview player, whatever the autoplay strategy says.
        if (offline || isAutoPlayEnabled) {
            delegate.createPlayer(brandConfiguration, null)
        } else {
            delegate.createPreviewPlayer(brandConfiguration)
        }
    }

    private fun onConfigurationFailed(
        delegate: JasperKorePlayerEntryPointDelegate,
        error: Throwable
    ) {
        delegate.createPlayer(
            JasperBrandConfiguration.Unavailable,
            error
        )
    }
}
