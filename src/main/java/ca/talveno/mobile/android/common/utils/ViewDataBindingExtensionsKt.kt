package ca.talveno.mobile.android.common.utils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel

// The numbers are the binding variable ids generated for the layouts.
fun ViewDataBinding.setVariables(viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    // The view model and lifecycle wrapper go to fixed variable ids; these must match the ids
    // generated for the layouts or binding fails silently.
    setVariable(30, viewModel)
    setVariable(17, lifecycleOwnerWrapper)
    // Also setting the binding's lifecycleOwner lets LiveData-backed expressions update with the
    // lifecycle.
    lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
}

fun ViewDataBinding.setVariables(viewModel: ViewModel?, lifecycleOwner: LifecycleOwner) {
    setVariable(30, viewModel)
    setVariable(17, LifecycleOwnerWrapper(lifecycleOwner))
    this.lifecycleOwner = lifecycleOwner
}

fun ViewDataBinding.setVariables(viewModel: ViewModel?, lifecycleOwner: LifecycleOwner, refreshPageViewModelController: RefreshPageViewModelController) {
    setVariable(30, viewModel)
    // Only layouts declaring the refresh controller variable use this overload.
    setVariable(23, refreshPageViewModelController)
    setVariable(17, LifecycleOwnerWrapper(lifecycleOwner))
    this.lifecycleOwner = lifecycleOwner
}
