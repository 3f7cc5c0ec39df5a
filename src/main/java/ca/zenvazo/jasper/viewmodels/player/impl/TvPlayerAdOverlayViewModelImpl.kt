package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.getCurrentOrNull
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.JasperTvAdOverlayState
import ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Ad overlay for TV. It has three states: hidden when no ad is displayed, collapsed, or expanded.
 * An expanded overlay collapses on its own after overlayVisibilityDuration unless the ad is
 * paused.
 */
internal class TvPlayerAdOverlayViewModelImpl(
    i18N: I18N,
    player: JasperKorePlayer,
    platformInformation: JasperPlatformInformation,
    shouldBeAccessible: Publisher<Boolean>,
    castRemoteUseCase: JasperCastRemoteUseCase,
    actionDelegate: JasperControlOverlayActionDelegate,
    private val isDisplayingAd: Publisher<Boolean>,
    private val timerFactory: TimerFactory,
    private val overlayVisibilityDuration: Duration
) : PlayerAdOverlayViewModelImpl(
    i18N,
    player,
    platformInformation,
    shouldBeAccessible,
    castRemoteUseCase,
    actionDelegate
), JasperTvPlayerAdOverlayViewModel {

    companion object {

        private fun configureAdBreakCounterLabel(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            i18N: I18N,
            label: MutableLabelViewModel
        ) {
            label.text = viewModel.player.adBreakAdPosition.safeCombine(
                viewModel.player.adBreakTotalAds
            ).map { (position, total) ->
                formatAdBreakCounter(i18N, position to total)
            }
        }

        private fun formatAdBreakCounter(
            i18N: I18N,
            data: Pair<Int, Int>
        ): String {
            val (position, total) = data
            // A single-ad break, or an unknown total of 0 or less, shows the generic ad-playing
            // label instead of a counter. Example: position 2, total 3 gives the count label with
            // "2" and "3".
            return if (total <= 1) {
                i18N.t(JasperKWordTranslation.AD_IS_PLAYING_LABEL)
            } else {
                i18N.t(
                    JasperKWordTranslation.AD_COUNT_LABEL,
                    "position" to position.toString(),
                    "total" to total.toString()
                )
            }
        }

        private fun collapseOnAdDisplayed(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            isDisplaying: Boolean
        ) {
            // Only called for false values, so the overlay is always reset to collapsed once the
            // ad stops.
            viewModel.collapsedSubject.value = true
        }

        private fun restartAutoCollapseTimer(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            cancellableManager: CancellableManager,
            shouldCollapse: Boolean
        ) {
            viewModel.startAutoCollapseTimer(cancellableManager)
        }

        private fun onPlayingAdState(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            cancellableManager: CancellableManager,
            state: JasperPlayerState
        ) {
            // When an ad resumes playing while the overlay is expanded, the countdown restarts. A
            // paused ad therefore keeps the overlay open until playback resumes.
            if (!viewModel.isCollapsed()) {
                viewModel.startAutoCollapseTimer(cancellableManager)
            }
        }

        private fun onSelectResult(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            result: Pair<ViewModelAction, JasperPlayerState>
        ) {
            val (action, state) = result
            // SELECT during a playing or buffering ad expands the overlay, so the play/pause
            // result stays visible. The play/pause action then runs in every state.
            if (state in listOf(JasperPlayerState.PLAYING_AD, JasperPlayerState.BUFFERING_AD)) {
                viewModel.expand()
            }
            action.execute()
        }

        private fun onPlayerStateForCollapse(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            playerState: JasperPlayerState
        ) {
            // A paused ad keeps the overlay expanded when the timer fires. Any other state
            // collapses it.
            if (playerState != JasperPlayerState.PAUSED_AD) {
                viewModel.collapse()
            }
        }

        private fun onAutoCollapseTimer(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            cancellableManager: CancellableManager
        ) {
            viewModel.collapseIfNotPaused(cancellableManager)
        }

        private fun cancelAutoCollapseTimer(viewModel: TvPlayerAdOverlayViewModelImpl) {
            viewModel.visibilityTimer?.cancel()
            viewModel.visibilityTimer = null
        }

        private fun isNotDisplayingAd(isDisplaying: Boolean): Boolean = !isDisplaying

        private fun isNotCollapsed(collapsed: Boolean): Boolean = !collapsed

        private fun isPlayingAd(state: JasperPlayerState): Boolean = state == JasperPlayerState.PLAYING_AD

        private fun toOverlayState(data: Pair<Boolean, Boolean>): JasperTvAdOverlayState {
            val (displaying, collapsed) = data
            return when {
                // Display takes priority: with no ad on screen the overlay is hidden, whatever the
                // collapsed flag says.
                !displaying -> JasperTvAdOverlayState.HIDDEN
                collapsed -> JasperTvAdOverlayState.COLLAPSED
                else -> JasperTvAdOverlayState.EXPANDED
            }
        }

        private fun handleRemoteAction(
            viewModel: TvPlayerAdOverlayViewModelImpl,
            remoteAction: JasperTvGenericRemoteAction
        ): Boolean {
            return when (remoteAction) {
                is JasperTvGenericRemoteAction.SELECT -> viewModel.handleSelect()
                is JasperTvGenericRemoteAction.BACK -> viewModel.handleBack()
                is JasperTvGenericRemoteAction.UP -> viewModel.handleUp()
                is JasperTvGenericRemoteAction.DOWN -> viewModel.handleDown()
                else -> false
            }
        }
    }

    private var visibilityTimer: Timer? = null

    private val player = player
    /**
     * Starts collapsed, so the first ad shows the compact overlay until the user presses UP or
     * SELECT.
     */
    private val collapsedSubject = Publishers.behaviorSubject(true)

    override val currentAdBreakAdPosition = player.adBreakAdPosition

    override val adBreakCounterOrAdIsPlayingLabel = label { configureAdBreakCounterLabel(this@TvPlayerAdOverlayViewModelImpl, i18N, this) }

    override val state = isDisplayingAd
        .safeCombine(collapsedSubject)
        .map { toOverlayState(it) }

    override val remoteAction = JasperViewModelTvAction<JasperTvGenericRemoteAction> { remoteAction ->
        handleRemoteAction(this, remoteAction)
    }

    /**
     * Monitoring only runs on Android TV and web TV. On other platforms the overlay never
     * auto-collapses or auto-resets.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        val watchedPlatforms = listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV)

        if (player.platformInformation.platform !in watchedPlatforms) {
            return
        }

        // Collapse the overlay whenever no ad is displayed
        isDisplayingAd
            .filter { isNotDisplayingAd(it) }
            .subscribe(cancellableManager) { collapseOnAdDisplayed(this@TvPlayerAdOverlayViewModelImpl, it) }

        // Start the auto-collapse timer whenever the overlay expands
        collapsedSubject
            .filter { isNotCollapsed(it) }
            .subscribe(cancellableManager) { restartAutoCollapseTimer(this@TvPlayerAdOverlayViewModelImpl, cancellableManager, it) }

        // Each transition into PLAYING_AD may restart the auto-collapse countdown.
        sharedPlayerState
            .filter { isPlayingAd(it) }
            .subscribe(cancellableManager) { onPlayingAdState(this@TvPlayerAdOverlayViewModelImpl, cancellableManager, it) }
    }

    private fun isCollapsed(): Boolean {
        // An absent current value counts as not collapsed.
        return collapsedSubject.getCurrentOrNull() == true
    }

    private fun handleSelect(): Boolean {
        // Reads the current play/pause action and player state once, then acts on that pair.
        // SELECT is always reported as consumed.
        Promise.from(playPauseButton.action.safeCombine(sharedPlayerState)).onSuccess { result ->
            onSelectResult(this@TvPlayerAdOverlayViewModelImpl, result)
        }
        return true
    }

    private fun handleBack(): Boolean {
        // BACK first collapses an expanded overlay. Only when it is already collapsed is BACK
        // passed on as user navigation.
        if (collapsedSubject.value == false) {
            collapse()
        } else {
            player.onUserInteraction(JasperUserInteractionType.BACK.toUserInteraction())
            player.navigateBack()
        }
        return true
    }

    /**
     * UP and DOWN are consumed only when they change the state, so an unchanged press can reach
     * other handlers.
     */
    private fun handleUp(): Boolean {
        if (collapsedSubject.value == true) {
            expand()
            return true
        }
        return false
    }

    private fun handleDown(): Boolean {
        if (collapsedSubject.value == false) {
            collapse()
            return true
        }
        return false
    }

    private fun collapse() {
        collapsedSubject.value = true
        // Collapsing also stops any pending auto-collapse so it cannot fire later.
        visibilityTimer?.cancel()
        visibilityTimer = null
    }

    private fun expand() {
        collapsedSubject.value = false
    }

    private fun startAutoCollapseTimer(cancellableManager: CancellableManager) {
        // Any previous timer is cancelled first, so at most one countdown is pending at a time.
        visibilityTimer?.cancel()
        visibilityTimer = null

        if (isCollapsed()) return

        visibilityTimer = timerFactory.single(overlayVisibilityDuration) {
            onAutoCollapseTimer(this@TvPlayerAdOverlayViewModelImpl, cancellableManager)
        }

        // The timer is also cancelled when the monitoring manager is cancelled.
        cancellableManager.add {
            cancelAutoCollapseTimer(this@TvPlayerAdOverlayViewModelImpl)
        }
    }

    private fun collapseIfNotPaused(cancellableManager: CancellableManager) {
        // Skips the player-state lookup when a user action has already collapsed the overlay.
        if (isCollapsed()) return

        Promise.from(sharedPlayerState, cancellableManager).onSuccess { playerState ->
            onPlayerStateForCollapse(this@TvPlayerAdOverlayViewModelImpl, playerState)
        }
    }
}
