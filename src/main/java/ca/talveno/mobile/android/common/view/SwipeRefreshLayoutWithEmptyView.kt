package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Wrapping a RecyclerView:
 *
 *     <ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView>
 *
 *        <androidx.constraintlayout.widget.ConstraintLayout
 *            android:layout_width="match_parent"
 *            android:layout_height="match_parent">
 *
 *          <androidx.recyclerview.widget.RecyclerView
 *              id="@+id/list"
 *              android:layout_width="match_parent"
 *              android:layout_height="match_parent"/>
 *
 *            ...
 *
 *        </androidx.constraintlayout.widget.ConstraintLayout>
 *
 *    </ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView>
 */
class SwipeRefreshLayoutWithEmptyView(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /**
     * Listeners are notified in set iteration order; adding the same listener twice keeps one
     * entry.
     */
    private val nestedScrollListeners = mutableSetOf<OnNestedScrollListener>()
    /**
     * Resolved on first access, so it stays null for good if read before the empty view is
     * inflated.
     */
    private val errorView by lazy { findErrorView(this) }
    /**
     * Looked up lazily because setViewModels can run before onFinishInflate; a null result is
     * retried on the next read.
     */
    var listView: View? = null
        get() {
            if (field == null) {
                field = findViewById(LIST_ID)
            }
            return field
        }

    /**
     * With the defaults, hiding the list always shows the error view, and showing the list always
     * hides it.
     */
    private fun updateVisibility(
        visible: Boolean,
        isError: Boolean = true
    ) {
        listView?.isVisible = visible
        // The error view shows only when the list is hidden and the state is an error.
        errorView?.isVisible = visible.not() && isError
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looks the list up again after inflation so the cached value points at the inflated
        // child.
        listView = findViewById(LIST_ID)
    }

    /**
     * Notifies the listeners when a touch gesture ends or is cancelled.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Only the end of a gesture is reported; down and move events pass through without
        // notifying listeners.
        when (event.actionMasked) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                for (onNestedScrollListener in nestedScrollListeners) {
                    onNestedScrollListener.onTouchUp()
                }
            }
        }

        // Interception is still decided by SwipeRefreshLayout; listeners never change the result.
        return super.onInterceptTouchEvent(event)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Listeners run after the superclass, so consumed already holds what the refresh layout
        // took.
        super.onNestedPreScroll(target, dx, dy, consumed)
        for (onNestedScrollListener in nestedScrollListeners) {
            onNestedScrollListener.onNestedPreScroll(target, dx, dy, consumed)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        for (onNestedScrollListener in nestedScrollListeners) {
            onNestedScrollListener.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
        for (onNestedScrollListener in nestedScrollListeners) {
            onNestedScrollListener.onNestedScrollAccepted(child, target, axes)
        }
    }

    /**
     * Listeners see the start before the superclass decides; their calls cannot veto the nested
     * scroll.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        for (onNestedScrollListener in nestedScrollListeners) {
            onNestedScrollListener.onStartNestedScroll(child, target, nestedScrollAxes)
        }
        return super.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        for (onNestedScrollListener in nestedScrollListeners) {
            onNestedScrollListener.onStopNestedScroll(target)
        }
    }

    /**
     * Each call adds new observers and bindings, so calling it twice with the same owner binds
     * twice.
     */
    fun setViewModels(
        loadingViewModel: LoadingViewModel,
        retryableErrorViewModel: RetryableErrorViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        emptyViewModel: EmptyViewModel? = null
    ) {
        // Loading drives only the refresh spinner, never list or error visibility.
        loadingViewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            isHidden.applyLoadingHidden(this)
        }
        // The error stream alone decides whether the list or the error view is shown.
        retryableErrorViewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { isHidden ->
            isHidden.applyErrorHidden(this)
        }

        // Without an empty view the retry button and labels are never bound, but visibility is
        // still driven.
        errorView?.let { emptyContainer ->
            with(ContentUnavailableViews(emptyContainer)) {
                ButtonViewModelBinder.bind(retryButton, retryableErrorViewModel.retryButton, lifecycleOwnerWrapper)
                LabelViewModelBinder.bind(titleLabel, retryableErrorViewModel.titleLabel, lifecycleOwnerWrapper)
                LabelViewModelBinder.bind(messageLabel, retryableErrorViewModel.messageLabel, lifecycleOwnerWrapper)
            }
        }
    }

    /**
     * Nullable parameters let Java implementations be passed through without checks.
     */
    interface OnNestedScrollListener {
        fun onStartNestedScroll(child: View?, target: View?, nestedScrollAxes: Int)

        fun onNestedPreScroll(target: View?, dx: Int, dy: Int, consumed: IntArray?)

        fun onNestedScroll(
            target: View?,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int
        )

        fun onNestedScrollAccepted(child: View?, target: View?, axes: Int)

        fun onStopNestedScroll(target: View?)

        fun onTouchUp()
    }

    companion object {
        private val LIST_ID = R.id.list
        private val EMPTY_ID = R.id.empty

        private fun findErrorView(view: SwipeRefreshLayoutWithEmptyView): View? = view.findViewById(EMPTY_ID)

        /**
         * Shows the refresh indicator while loading is not hidden
         */
        private fun Boolean.applyLoadingHidden(swipeRefreshLayoutWithEmptyView: SwipeRefreshLayoutWithEmptyView) {
            // For example, hidden = false sets isRefreshing = true, showing the spinner.
            swipeRefreshLayoutWithEmptyView.isRefreshing = !this
        }

        /**
         * Shows the list when the error is hidden, the error view otherwise
         */
        private fun Boolean.applyErrorHidden(swipeRefreshLayoutWithEmptyView: SwipeRefreshLayoutWithEmptyView) {
            swipeRefreshLayoutWithEmptyView.updateVisibility(this)
        }
    }

    /**
     * Every id must exist inside the empty view, since the non-null types fail on a missing child.
     */
    private class ContentUnavailableViews(view: View) {
        val retryButton: ConstraintLayout = view.findViewById(R.id.contentUnavailableRetryButton)
        val titleLabel: TextView = view.findViewById(R.id.contentUnavailableErrorTitle)
        val messageLabel: TextView = view.findViewById(R.id.contentUnavailableErrorDescription)
    }
}
