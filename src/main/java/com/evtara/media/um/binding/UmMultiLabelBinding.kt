package com.evtara.media.um.binding

import androidx.databinding.BindingAdapter
import com.evtara.media.um.view.UmMultiLabelButton
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction
import kotlin.jvm.JvmStatic

internal object UmMultiLabelBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(
        multiLabelButton: UmMultiLabelButton,
        multiLabelButtonViewModel: UmMultiLabelButtonViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The click action is bound first, then the view's own labels from the same view model.
        multiLabelButton.bindAction(multiLabelButtonViewModel, lifecycleOwnerWrapper)
        multiLabelButton.setVariables(multiLabelButtonViewModel, lifecycleOwnerWrapper)
    }
}
