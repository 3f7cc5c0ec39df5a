package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.DurationsConfiguration
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.BottomSheetState
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLottieImageViewModel
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class SwipeUpViewModelImpl(
    i18N: I18N,
    configurationUseCase: ConfigurationUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val timerFactory: TimerFactory,
    private val parentCancellableManager: CancellableManager
) : MutableViewModel(), SwipeUpViewModel {
    /**
     * Owns the timer subscriptions for the current collapse; added to the parent so they end with
     * it.
     */
    private val cancellableManagerProvider = CancellableManagerProvider()
    private val cancellableRef = parentCancellableManager.add(cancellableManagerProvider).let {
        AtomicReference(cancellableManagerProvider.cancelPreviousAndCreate())
    }

    /**
     * Starts HIDDEN, so the hint stays hidden until a collapse is reported.
     */
    private val bottomSheetState = Publishers.behaviorSubject(BottomSheetState.HIDDEN)
    private val delayElapsed = Publishers.behaviorSubject(false)

    private val durations: Publisher<DurationsConfiguration.Value> = configurationUseCase.configuration.map { it.durations }

    // Users who already expanded the sheet only see the hint again once the delay has elapsed
    override var hidden: Publisher<Boolean> = safeCombine(delayElapsed, userPreferencesUseCase.userHasExpandedBottomSheet, bottomSheetState)
        .map { (hasDelayElapsed, userHasExpandedBottomSheet, state) ->
            !hasDelayElapsed && userHasExpandedBottomSheet || state != BottomSheetState.COLLAPSED
        }
        .distinctUntilChanged()

    override val icon: MutableLottieImageViewModel = MutableLottieImageViewModel(simpleImageFlowProvider(null, null, ZenvaZoImageResources.SWIPE_UP_INDICATOR))
    override val message: MutableLabelViewModel = label {
        text = i18N[KWordTranslation.BOTTOM_SHEET_SWIPE_UP_INCITATIVE].just()
    }

    /**
     * 5000 ms delay and 500 ms duration, fixed rather than read from configuration.
     */
    override val alphaDelay: Long = 5000L
    override val alphaDuration: Long = 500L

    /**
     * Publishes the state before reacting so hidden recomputes at once; any other state only
     * updates the value.
     */
    override fun setBottomSheetState(bottomSheetState: BottomSheetState) {
        this.bottomSheetState.value = bottomSheetState
        when (bottomSheetState) {
            BottomSheetState.HIDDEN -> resetCancellable()
            BottomSheetState.COLLAPSED -> onBottomSheetCollapsed()
            BottomSheetState.EXPANDED -> onBottomSheetExpanded()
            else -> Unit
        }
    }

    private fun onBottomSheetExpanded() {
        // Remembered preference means later collapses hide the hint until the delay elapses.
        userPreferencesUseCase.setUserHasExpandedBottomSheet()
        resetCancellable()
    }

    /**
     * Cancels any earlier timer first, so only the latest collapse can mark the delay elapsed; no
     * delay configured means no timer.
     */
    private fun onBottomSheetCollapsed() {
        resetCancellable()
        // Takes one durations value only, so later configuration changes do not restart the timer.
        durations.first().subscribe(cancellableRef.value) { durations ->
            durations.leaguesDrawerInstructionsDelayMs?.toLong()?.let { delayMs ->
                val timer = timerFactory.single(delayMs.toDuration(DurationUnit.MILLISECONDS)) { markDelayElapsed() }
                // Registered on the current manager so the next reset cancels a pending timer.
                cancellableRef.value.add { timer.cancel() }
            }
        }
    }

    private fun markDelayElapsed() {
        delayElapsed.value = true
    }

    private fun resetCancellable() {
        // Swaps in a fresh manager, cancelling the previous one and its timer; throws if the
        // reference changed concurrently.
        cancellableRef.setOrThrow(cancellableRef.value, cancellableManagerProvider.cancelPreviousAndCreate())
        // Clearing this re-hides the hint for users who have already expanded the sheet.
        delayElapsed.value = false
    }
}
