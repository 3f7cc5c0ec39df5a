package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Public-facing TV overlay interface for skip-breaks.
 *
 * Exposes:
 * - [remoteAction] — the remote action of the TV overlay.
 * - [skipButton] — button for the TV overlay.
 * - [isCurrentlyInSkipBreak] — whether playback is inside a break.
 * - [hiddenButtonWithOverlayAndroidTv] — hidden state of the Android TV skip
 *   button with the overlay.
 */
interface JasperTvSkipBreakViewModel : ViewModel {
    /**
     * Remote control action handled by the TV skip-break overlay.
     */
    val remoteAction: JasperViewModelTvAction<JasperTvSkipBreaksOverlayRemoteAction>
    val skipButton: JasperTvSkipBreaksButtonViewModel
    val isCurrentlyInSkipBreak: Publisher<Boolean>
    /**
     * Android TV only: whether the skip button is hidden while the controls overlay is shown.
     */
    val hiddenButtonWithOverlayAndroidTv: Publisher<Boolean>
}
