package ca.zenvazo.jasper.viewmodels.player.blackout.impl

import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class TvBlackoutOverlayViewModelImpl(
    i18N: I18N,
    blackout: Publisher<JasperBlackout>,
    shouldShowBackButton: Publisher<Boolean>,
    navigateBackBlock: () -> Unit,
) : BlackoutOverlayViewModelImpl(i18N, blackout, shouldShowBackButton, navigateBackBlock),
    JasperTvBlackoutOverlayViewModel {

    override val remoteAction = JasperViewModelTvAction<JasperTvGenericRemoteAction> { remoteAction ->
        when (remoteAction) {
            is JasperTvGenericRemoteAction.BACK -> handleBack()
            else -> false
        }
    }

    /**
     * Back is always reported as handled, even if the action promise never resolves.
     */
    private fun handleBack(): Boolean {
        // Runs the same action as the back button, so remote back and button back behave the same.
        Promise.from(backButton.action).onSuccess { it.execute() }
        return true
    }
}
