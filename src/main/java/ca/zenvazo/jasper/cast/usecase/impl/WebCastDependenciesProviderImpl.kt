package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.JasperWebCastControlOverlayViewModelFactoryImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filterNotNull

class WebCastDependenciesProviderImpl(
    override val castRemoteUseCase: JasperCastRemoteUseCase
) : JasperWebCastDependenciesProvider {

    /**
     * The same castReceiverContentItem stream is passed twice: once through filterNotNull keyed on
     * id, and once unfiltered. All four use cases are built once, when the provider is
     * constructed, and read from the shared castRemoteUseCase.
     */
    override val currentContentUseCase: WebCastCurrentContentUseCaseImpl = WebCastCurrentContentUseCaseImpl(
        castRemoteUseCase.castReceiverContentItem.filterNotNull { it.id },
        castRemoteUseCase.castReceiverContentItem,
        castRemoteUseCase.isMuted,
    )
    /**
     * The method references are bound to castRemoteUseCase, so play and stop always act on that
     * remote.
     */
    override val upNextUseCase: WebCastUpNextUseCaseImpl = WebCastUpNextUseCaseImpl(
        castRemoteUseCase.upNextItem,
        castRemoteUseCase::playNextContent,
        castRemoteUseCase::stopNextContent,
    )
    override val skipItemsUseCase: WebCastSkipBreaksUseCaseImpl = WebCastSkipBreaksUseCaseImpl(
        castRemoteUseCase.skipItem,
        castRemoteUseCase.progressInMs,
        castRemoteUseCase::skipBreak,
    )
    override val episodeSelectorUseCase: WebCastEpisodeSelectorUseCaseImpl = WebCastEpisodeSelectorUseCaseImpl(
        castRemoteUseCase.castReceiverContentItem,
        castRemoteUseCase::castContent
    )

    /**
     * Each call returns a new factory rather than a cached one. All factories share the same
     * castRemoteUseCase.
     */
    override fun webCastPlayerOverlayViewModelFactory(
        i18N: I18N,
        korePlayerProperties: JasperKorePlayerProperties
    ): JasperWebCastControlOverlayViewModelFactory =
        JasperWebCastControlOverlayViewModelFactoryImpl(
            i18N,
            korePlayerProperties,
            castRemoteUseCase,
        )
}
