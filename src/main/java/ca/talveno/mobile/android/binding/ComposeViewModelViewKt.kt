@file:JvmName("ComposeViewModelViewKt")

package ca.talveno.mobile.android.binding

import androidx.databinding.BindingAdapter
import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetContentViewModel

/**
 * Data binding calls this for the view_model attribute.
 */
@BindingAdapter("view_model")
fun bind(
    composeView: ComposeViewModelView,
    viewModel: VMDWidgetContentViewModel?,
) {
    // A null binding value is ignored, so the view keeps showing its last model instead of going
    // blank.
    if (viewModel == null) {
        return
    }
    composeView.viewModel = viewModel
}
