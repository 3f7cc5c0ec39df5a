package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe

/**
 * Bridges the cast remote view model to navigation and closes the screen when the cast device
 * disconnects.
 */
class JasperCastRemoteViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider,
) : JasperBaseViewModelController<JasperCastRemoteNavigationDelegate, JasperCastRemoteViewModel>(),
    JasperControlOverlayActionDelegate,
    CastRemoteViewModelImpl.Delegate {
    private val remoteUseCase: JasperCastRemoteUseCase = castRemoteUseCase
    /**
     * Holds the latest orientation pushed by the view; the view model reacts to it.
     */
    private val orientationSubject: BehaviorSubject<Boolean> = Publishers.behaviorSubject()

    override val viewModel: JasperCastRemoteViewModel = CastRemoteViewModelImpl(
        i18N,
        castRemoteUseCase,
        configurationUseCase,
        orientationSubject,
        brandImageFlowProvider,
    ).apply {
        // Button callbacks from the view model are routed back here for navigation.
        delegate = this@JasperCastRemoteViewModelController
    }

    override fun close() {
        navigationDelegate?.close()
    }

    override fun onPresented() {
        super.onPresented()
        // Subscribing only on first presentation avoids stacking duplicate disconnect
        // subscriptions on later presentations.
        if (isFirstPresentation()) {
            remoteUseCase.isDeviceDisconnected
                .filter { it }
                .subscribe(cancellableManager) { close() }
        }
    }

    override fun openEpisodeSelector() {
        navigationDelegate?.openEpisodeSelector()
    }

    override fun openInfoPanel() {
        navigationDelegate?.openInfoPanel()
    }

    override fun openLanguagePanel() {
        navigationDelegate?.openLanguagePanel()
    }

    /**
     * Called by the view on rotation; true means landscape.
     */
    fun updateOrientation(isLandscape: Boolean) {
        orientationSubject.value = isLandscape
    }
}
