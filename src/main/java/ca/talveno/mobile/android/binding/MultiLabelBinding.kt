package ca.talveno.mobile.android.binding

import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.view.MultiLabelButton
import com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction

/**
 * Binds a MultiLabelButton's action and its label variables to one view model.
 */
object MultiLabelBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(
        multiLabelButton: MultiLabelButton,
        multiLabelButtonViewModel: MultiLabelButtonViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Skips binding while data binding has not supplied the view model yet.
        if (multiLabelButtonViewModel == null) return

        multiLabelButton.bindAction(multiLabelButtonViewModel, lifecycleOwnerWrapper)
        multiLabelButton.setVariables(multiLabelButtonViewModel, lifecycleOwnerWrapper)
    }
}
