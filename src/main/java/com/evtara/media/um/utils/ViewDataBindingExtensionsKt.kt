package com.evtara.media.um.utils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.um.android.BR
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Lifecycle owner is set too so LiveData bindings update and stop with it.
 */
fun ViewDataBinding.setVariables(viewModel: ViewModel, lifecycleOwner: LifecycleOwner) {
    setVariable(BR.viewModel, viewModel)
    setVariable(BR.lifecycleOwnerWrapper, LifecycleOwnerWrapper(lifecycleOwner))
    this.lifecycleOwner = lifecycleOwner
}
