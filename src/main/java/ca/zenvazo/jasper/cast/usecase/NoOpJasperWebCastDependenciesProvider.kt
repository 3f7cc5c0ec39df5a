package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import com.dralanor.trikot.kword.I18N

/**
 * Hands out the shared none instance of each use case and overlay factory, so every consumer gets
 * inert objects with no per-call allocation.
 */
internal class NoOpJasperWebCastDependenciesProvider : JasperWebCastDependenciesProvider {

    override val castRemoteUseCase = JasperCastRemoteUseCase.none
    override val currentContentUseCase = JasperWebCastCurrentContentUseCase.none
    override val upNextUseCase = JasperWebCastUpNextUseCase.none
    override val skipItemsUseCase = JasperWebCastSkipBreaksUseCase.none
    override val episodeSelectorUseCase = JasperWebCastEpisodeSelectorUseCase.none

    /**
     * Both arguments are ignored and the none factory is always returned.
     */
    override fun webCastPlayerOverlayViewModelFactory(
        i18N: I18N,
        korePlayerProperties: JasperKorePlayerProperties
    ) = JasperWebCastControlOverlayViewModelFactory.getNone()
}
