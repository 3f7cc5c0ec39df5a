package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import com.dralanor.trikot.kword.I18N

/**
 * Groups the web cast use cases so they are provided together. none returns a shared no-op
 * provider for when web casting is not set up.
 */
interface JasperWebCastDependenciesProvider {
    val castRemoteUseCase: JasperCastRemoteUseCase
    val skipItemsUseCase: JasperWebCastSkipBreaksUseCase
    val upNextUseCase: JasperWebCastUpNextUseCase
    val currentContentUseCase: JasperWebCastCurrentContentUseCase
    val episodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase

    /**
     * Builds the overlay factory from the caller's i18N and player properties, so each call can
     * yield a differently configured factory.
     */
    fun webCastPlayerOverlayViewModelFactory(
        i18N: I18N,
        korePlayerProperties: JasperKorePlayerProperties
    ): JasperWebCastControlOverlayViewModelFactory

    companion object {
        private val noneInstance = NoOpJasperWebCastDependenciesProvider()

        internal val none: JasperWebCastDependenciesProvider
            get() = noneInstance
    }
}
