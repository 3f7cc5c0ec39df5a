package ca.zenvazo.jasper.configexplorer

import ca.zenvazo.jasper.browser.JasperBrowserService
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import com.dralanor.trikot.streams.reactive.promise.Promise

internal class ConfigurationExplorerUseCaseImpl(
    private val browserService: JasperBrowserService,
    private val platform: JasperPlatform,
    private val playerVersion: String,
) : JasperConfigurationExplorerUseCase {
    override fun navigateTo(playerConfiguration: JasperPlayerConfiguration): Promise<Unit> {
        // Query values are interpolated without URL encoding, so each value must already be safe
        // in a query string.
        val urlString = "https://cms.videoplayer.example/configuration?" +
            "brand=${playerConfiguration.brand.remoteConfigName}&" +
            "environment=${playerConfiguration.brandConfigurationEnvironment.value}&" +
            "platform=${platform.configValue}&" +
            "version=$playerVersion"

        // The returned promise is the browser service's own; failures from opening the URL surface
        // there unchanged.
        return browserService.openUrl(urlString)
    }
}
