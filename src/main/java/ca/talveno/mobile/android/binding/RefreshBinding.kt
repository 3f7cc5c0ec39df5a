package ca.talveno.mobile.android.binding

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object RefreshBinding {
    /**
     * Refreshes the view model first, then tells the page controller, so anything reacting to the
     * notification sees the refresh already started.
     */
    private fun refreshAndNotify(
        viewModel: RefreshableViewModel,
        refreshPageViewModelController: RefreshPageViewModelController,
    ) {
        viewModel.refresh()
        refreshPageViewModelController.notifyRefreshed()
    }

    @BindingAdapter(
        value = [
            "refreshable",
            "refreshPage",
            "lifecycleOwnerWrapper",
            "emptyViewModel",
        ],
        requireAll = false,
    )
    @JvmStatic
    fun bindRefreshLayout(
        swipeRefreshLayoutWithEmptyView: SwipeRefreshLayoutWithEmptyView,
        viewModel: ViewModel,
        refreshPageViewModelController: RefreshPageViewModelController,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        emptyViewModel: EmptyViewModel? = null,
    ) {
        // Loading, error and empty states are wired only for retryable view models; a plain view
        // model leaves the layout's state views untouched.
        if (viewModel is RetryableViewModel) {
            swipeRefreshLayoutWithEmptyView.setViewModels(
                viewModel.loadingViewModel,
                viewModel.retryableError,
                lifecycleOwnerWrapper,
                emptyViewModel,
            )
        }

        // Pull-to-refresh is attached only when the view model can refresh; otherwise no listener
        // is set.
        if (viewModel is RefreshableViewModel) {
            swipeRefreshLayoutWithEmptyView.setOnRefreshListener {
                refreshAndNotify(viewModel, refreshPageViewModelController)
            }
        }
    }
}
