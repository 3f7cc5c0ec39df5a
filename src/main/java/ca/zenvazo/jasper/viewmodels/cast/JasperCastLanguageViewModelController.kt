package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.language.impl.CastLanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.language.impl.LanguageOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N

/**
 * Drives the language overlay for a cast session; audio and text tracks come from the remote use
 * case rather than a local player.
 */
class JasperCastLanguageViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase
) :
    JasperBaseViewModelController<JasperCastLanguageNavigationDelegate, JasperLanguageOverlayViewModel>() {

    /**
     * Read once at construction, so the overlay is bound to these track sources for the
     * controller's lifetime.
     */
    private val audioTracks = castRemoteUseCase.audioTracks
    private val textTracks = castRemoteUseCase.textTracks

    override val viewModel: JasperLanguageOverlayViewModel =
        LanguageOverlayViewModelImpl(
            i18N,
            CastLanguageOverlayViewModelDependenciesProviderImpl(
                castRemoteUseCase,
                configurationUseCase
            ),
            audioTracks,
            textTracks,
            ::closeAction,
            { }
        )

    /**
     * Does nothing when no navigation delegate is attached.
     */
    internal fun closeAction() {
        navigationDelegate?.close()
    }
}
