package ca.zenvazo.jasper.viewmodels.player.toast

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.toast.impl.ToastOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

class JasperToastOverlayComponent(
    i18n: I18N,
    private val toastUseCase: JasperToastUseCase,
    private val isCasting: Publisher<Boolean>,
    private val isPictureInPictureActive: Publisher<Boolean>,
    private val isAirplayStreaming: Publisher<Boolean>,
    private val playerState: Publisher<JasperPlayerState>,
    private val overlayActions: JasperOverlayActions
) : JasperLifecycleAwareComponent {

    /**
     * The toast is hidden while any condition holds, and it stays in the use case so it can
     * reappear once all conditions clear. Ad states hide it but do not clear it, unlike the states
     * in observePlayerState.
     */
    private val hidden: Publisher<Boolean> =
        toastUseCase.currentToast.safeCombine(
            isCasting,
            isPictureInPictureActive,
            isAirplayStreaming,
            playerState
        ).map { (currentToast, isCasting, isInPip, isAirplayStreaming, state) ->
            currentToast is JasperToast.None ||
                isCasting ||
                isInPip ||
                isAirplayStreaming ||
                state in listOf(
                    JasperPlayerState.PLAYING_AD,
                    JasperPlayerState.PAUSED_AD
                )
        }

    /**
     * Only JasperToast.Value reaches the view model, so its mappers never see None. The view keeps
     * the last Value after a clear, and hidden covers it.
     */
    val viewModel: JasperToastOverlayViewModel = ToastOverlayViewModelImpl(
        i18n,
        toastUseCase.currentToast
            .filter { toast -> toast is JasperToast.Value }
            .map { toast -> toast as JasperToast.Value },
        ::clearToast
    ).apply {
        // The component's combined visibility rule replaces the view model's own hidden property.
        this.hidden = this@JasperToastOverlayComponent.hidden
    }

    /**
     * Casting, picture-in-picture and AirPlay both hide the toast and clear it, so it does not
     * come back when they end.
     */
    private fun observeAirplayStreaming(cancellableManager: CancellableManager) {
        isAirplayStreaming.subscribe(cancellableManager) { isAirplayStreaming ->
            if (isAirplayStreaming) {
                clearToast()
            }
        }
    }

    private fun observeCasting(cancellableManager: CancellableManager) {
        isCasting.subscribe(cancellableManager) { isCasting ->
            if (isCasting) {
                clearToast()
            }
        }
    }

    private fun observePictureInPicture(cancellableManager: CancellableManager) {
        isPictureInPictureActive.subscribe(cancellableManager) { isInPip ->
            if (isInPip) {
                clearToast()
            }
        }
    }

    /**
     * These states clear the toast outright, so it will not reappear when playback resumes. Ad
     * states only hide it through the hidden publisher.
     */
    private fun observePlayerState(cancellableManager: CancellableManager) {
        playerState.subscribe(cancellableManager) { isPlayerState ->
            if (isPlayerState in listOf(
                JasperPlayerState.ERROR,
                JasperPlayerState.ENDED,
                JasperPlayerState.SWITCHING_CONTENT,
                JasperPlayerState.DESTROYED,
                JasperPlayerState.NOT_SET,
                JasperPlayerState.IDLE
            )
            ) {
                clearToast()
            }
        }
    }

    /**
     * The first value is skipped so that the initial current toast, usually None, does not call
     * hideToast or showToast before any real change. Every later value maps to exactly one of the
     * two overlay actions.
     */
    private fun observeCurrentToast(cancellableManager: CancellableManager) {
        toastUseCase.currentToast
            .skip(1) // skip the first event
            .subscribe(cancellableManager) { currentToast ->
                if (currentToast is JasperToast.None) {
                    overlayActions.hideToast()
                } else {
                    overlayActions.showToast()
                }
            }
    }

    private fun clearToast() {
        toastUseCase.clearToast()
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // The subscriptions are made only on the first presentation. Repeating them on later
        // presentations would register duplicate observers on the same cancellableManager.
        if (isFirstPresentation) {
            observeCurrentToast(cancellableManager)
            observePlayerState(cancellableManager)
            observePictureInPicture(cancellableManager)
            observeAirplayStreaming(cancellableManager)
            observeCasting(cancellableManager)
        }
    }
}
