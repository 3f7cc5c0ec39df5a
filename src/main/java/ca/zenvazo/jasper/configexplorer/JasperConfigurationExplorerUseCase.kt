package ca.zenvazo.jasper.configexplorer

import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import com.dralanor.trikot.streams.reactive.promise.Promise

interface JasperConfigurationExplorerUseCase {
    /**
     * Opens the configuration explorer for the brand and environment of the given configuration.
     */
    fun navigateTo(playerConfiguration: JasperPlayerConfiguration): Promise<Unit>
}
