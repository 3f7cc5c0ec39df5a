package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.automation.JasperBackDoor
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController

/**
 * Every controller takes its dependencies from the one bootstrap, so they all share the same use
 * cases and i18n.
 */
class ViewModelControllerFactoryImpl(
    private val bootstrap: JasperBootstrap,
) : JasperViewModelControllerFactory {
    override fun createCastEpisodes(): JasperCastEpisodesViewModelController {
        return JasperCastEpisodesViewModelController(
            i18N = bootstrap.i18n,
            uiLanguage = bootstrap.uiLanguage,
            castRemoteUseCase = bootstrap.castRemoteUseCase,
            seriesUseCase = bootstrap.castSeriesUseCase,
            authenticationUseCase = bootstrap.authenticationUseCase,
            castRequestUseCase = bootstrap.castRequestUseCase,
            configurationUseCase = bootstrap.castConfigurationUseCase
        )
    }

    /**
     * Besides the shared dependencies, the info panel also gets the brand image provider and the
     * platform.
     */
    override fun createCastInfoPanel(): JasperCastInfoViewModelController {
        return JasperCastInfoViewModelController(
            i18N = bootstrap.i18n,
            castRemoteUseCase = bootstrap.castRemoteUseCase,
            configurationUseCase = bootstrap.castConfigurationUseCase,
            brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider,
            platform = bootstrap.platformInformation.platform
        )
    }

    /**
     * The language panel needs only i18n and the cast remote and configuration use cases, so no
     * image provider is passed.
     */
    override fun createCastLanguagePanel(): JasperCastLanguageViewModelController {
        return JasperCastLanguageViewModelController(
            i18N = bootstrap.i18n,
            castRemoteUseCase = bootstrap.castRemoteUseCase,
            configurationUseCase = bootstrap.castConfigurationUseCase
        )
    }

    override fun createCastMiniMediaControls(): JasperCastMiniMediaControlsViewModelController {
        return JasperCastMiniMediaControlsViewModelController(
            i18N = bootstrap.i18n,
            castRemoteUseCase = bootstrap.castRemoteUseCase,
            configurationUseCase = bootstrap.castConfigurationUseCase,
            brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider
        ).also {
            // When a back door listener is registered, it receives the newest mini controls view
            // model; each call replaces the one before it.
            JasperBackDoor.castViewModelListener?.miniRemoteViewModel?.value = it.viewModel
        }
    }

    override fun createCastRemote(): JasperCastRemoteViewModelController {
        return JasperCastRemoteViewModelController(
            i18N = bootstrap.i18n,
            castRemoteUseCase = bootstrap.castRemoteUseCase,
            configurationUseCase = bootstrap.castConfigurationUseCase,
            brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider
        ).also {
            // Same as the mini controls: a registered back door listener receives the newest
            // remote view model, replacing the earlier one.
            JasperBackDoor.castViewModelListener?.remoteViewModel?.value = it.viewModel
        }
    }
}
