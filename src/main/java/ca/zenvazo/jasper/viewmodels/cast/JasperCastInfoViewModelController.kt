package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.info.InfoOverlayViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map

import org.reactivestreams.Publisher

public class JasperCastInfoViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider,
    platform: JasperPlatform
) :
    JasperBaseViewModelController<JasperCastInfoNavigationDelegate, JasperInfoOverlayViewModel>() {

    /**
     * Reads the invalid-season trim flag from the player section of the cast configuration.
     */
    private val seasonTrimEnabled: Publisher<Boolean> = configurationUseCase.configuration
        .map { configuration -> configuration.playerConfiguration.isInvalidSeasonTrimEnabled() }

    /**
     * The overlay content comes from the receiver's content metadata. The close button routes
     * through closeOverlayAction, so it uses the same delegate as an orientation change.
     */
    public override val viewModel: InfoOverlayViewModelImpl = InfoOverlayViewModelImpl(
        i18n = i18N,
        platform = platform,
        metadata = castRemoteUseCase.contentMetadata,
        isInvalidSeasonTrimEnabled = seasonTrimEnabled,
        closeAction = ::closeOverlayAction,
        brandImageFlowProvider = brandImageFlowProvider
    )

    /**
     * Has no effect while no navigation delegate is set.
     */
    public fun closeOverlayAction() {
        navigationDelegate?.close()
    }

    /**
     * Going to landscape dismisses the info overlay. Portrait changes leave it in place.
     */
    public fun onOrientationChanged(isLandscape: Boolean) {
        if (isLandscape) {
            navigationDelegate?.close()
        }
    }
}
