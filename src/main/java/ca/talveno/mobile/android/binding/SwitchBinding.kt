package ca.talveno.mobile.android.binding

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SwitchBinding {
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bindSwitch(
        switch: SwitchCompat,
        buttonViewModel: ButtonViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    ) {
        // A null view model binds nothing, and the switch keeps its current state.
        buttonViewModel ?: return
        // Only the checked state follows the view model; user toggles are not written back here.
        buttonViewModel.selected.observe(lifecycleOwnerWrapper.lifecycleOwner, { applyChecked(switch, it) })
    }

    private fun applyChecked(
        compat: SwitchCompat,
        checked: Boolean,
    ) {
        compat.isChecked = checked
    }
}
