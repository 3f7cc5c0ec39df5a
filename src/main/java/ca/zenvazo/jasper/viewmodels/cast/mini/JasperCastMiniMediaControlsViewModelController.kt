package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController

import com.dralanor.trikot.kword.I18N

/**
 * Builds the mini controller view model and relays its expand request to the navigation delegate.
 */
class JasperCastMiniMediaControlsViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider
) : JasperBaseViewModelController<JasperCastMiniMediaControlsNavigationDelegate, JasperCastMiniMediaControlsViewModel>(),
    CastMiniMediaControlsViewModelImpl.Delegate {
    override val viewModel: JasperCastMiniMediaControlsViewModel = CastMiniMediaControlsViewModelImpl(
        i18N = i18N,
        castRemoteUseCase = castRemoteUseCase,
        configurationUseCase = configurationUseCase,
        brandImageFlowProvider = brandImageFlowProvider
    ).apply {
        // The controller registers itself as delegate; the reference is weak, so this controller
        // must outlive the view model's use.
        delegate = this@JasperCastMiniMediaControlsViewModelController
    }

    override fun showExpandedController() {
        // Does nothing when no navigation delegate is attached.
        navigationDelegate?.showExpandedController()
    }
}
