package com.evtara.media.sdk.viewmodel.page

import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.DefaultTimerFactory
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RefreshPageViewModelControllerImpl(
    private val refreshPolicy: RefreshPolicy,
    private val applicationStatePublisher: Publisher<ApplicationState> = ApplicationStatePublisher(),
    private val timerFactory: TimerFactory = DefaultTimerFactory(),
) : RefreshPageViewModelController() {

    private val scrollPosition: AtomicReference<Float> = AtomicReference(0f)
    private val lastRefreshTime: AtomicReference<Instant> = AtomicReference(Clock.System.now())
    private val applicationState: AtomicReference<ApplicationState?> = AtomicReference(null)
    private val cancellableManager: CancellableManager = CancellableManager()
    private val cancellableProvider: CancellableManagerProvider = cancellableManager.add(CancellableManagerProvider())

    override fun onReady() {
        applicationStatePublisher
            .distinctUntilChanged()
            .subscribe(cancellableManager) {
                // Records the latest foreground/background state; distinctUntilChanged keeps
                // repeated states from re-running the refresh check.
                applicationState.setOrThrow(applicationState.value, it)
                // Coming back to the foreground re-evaluates the policy, so stale content is
                // refreshed on return.
                notifyViewRefreshed()
            }
    }

    override fun onVisible() {
        scheduleIntervalRefresh()
    }

    override fun onHidden() {
        // Cancels the running interval timer and replaces its scope, so no refresh fires while
        // hidden.
        cancellableProvider.cancelPreviousAndCreate()
    }

    override fun notifyViewRefreshed() {
        // Until the first application state arrives the value is null, so no refresh happens
        // before onReady has delivered a state.
        if (applicationState.value != ApplicationState.FOREGROUND) return

        when (val policy = refreshPolicy) {
            is RefreshPolicy.TimedExpiration -> {
                // Expired content refreshes regardless of scroll position; the shorter frequency
                // check only applies near the top.
                if (isContentExpired(policy.contentExpirationInSeconds)) {
                    performRefresh()
                } else if (shouldRefreshOnScroll(policy.refreshFrequencyInSeconds)) {
                    performRefresh()
                }
            }
            is RefreshPolicy.IntervalTimer -> {
                if (isContentExpired(policy.intervalInSeconds)) {
                    performRefresh()
                }
            }
            RefreshPolicy.None -> return
        }
    }

    override fun setScrollPosition(position: Float) {
        scrollPosition.setOrThrow(scrollPosition.value, position)
    }

    /**
     * Restarts the interval timer so the next automatic refresh counts from this manual refresh.
     */
    override fun notifyRefreshed() {
        scheduleIntervalRefresh()
        markRefreshed()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the state subscription and the timer scope, which was added to this manager.
        cancellableManager.cancel()
    }

    private fun performRefresh() {
        actionDelegate?.refreshPage()
        markRefreshed()
    }

    private fun markRefreshed() {
        lastRefreshTime.setOrThrow(lastRefreshTime.value, Clock.System.now())
    }

    // Only refresh on frequency when the user is near the top of the page
    private fun shouldRefreshOnScroll(refreshFrequency: Long): Boolean {
        // Positions above 100 count as scrolled away, so frequency-based refreshes would not
        // disturb the reader.
        if (scrollPosition.value > 100f) return false
        return isContentExpired(time = refreshFrequency)
    }

    private fun scheduleIntervalRefresh() {
        val policy = refreshPolicy
        if (policy is RefreshPolicy.IntervalTimer) {
            val timer = timerFactory.repeatable(policy.intervalInSeconds.toDuration(DurationUnit.SECONDS)) {
                // The timer callback runs off the UI thread; the delegate is called on the UI
                // thread.
                UIThreadDispatchQueue().dispatch {
                    performRefresh()
                }
            }
            // Starting a new timer first cancels any previous one, so at most one interval timer
            // runs.
            cancellableProvider.cancelPreviousAndCreate().add(timer::cancel)
        }
    }

    private fun isContentExpired(time: Long): Boolean {
        // Example: last refresh at 12:00:00 with time 30 expires at 12:00:30 or later; time 0 is
        // always expired.
        return lastRefreshTime.value + time.toDuration(DurationUnit.SECONDS) <= Clock.System.now()
    }

    companion object
}

/**
 * Precedence: page's own policy, then global policy for the page type, then page default, else
 * None.
 */
fun Page.buildRefreshPolicy(globalPolicies: Map<String, RefreshPolicy>): RefreshPolicy {
    return refreshPolicy
        ?: globalPolicies[type]
        ?: defaultRefreshPolicy
        ?: RefreshPolicy.None
}
