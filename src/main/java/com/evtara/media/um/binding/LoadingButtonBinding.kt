package com.evtara.media.um.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.evtara.media.um.view.UmLoadingButton
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindAction
import kotlin.jvm.JvmStatic

object LoadingButtonBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(
        loadingButton: UmLoadingButton,
        loadingButtonViewModel: ButtonViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        loadingButtonViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            loadingButton.text.text = it
        }

        // A plain ButtonViewModel has no loading state, so the spinner is hidden and the label
        // always shown.
        loadingButton.progressBar.visibility = View.GONE
        loadingButton.text.visibility = View.VISIBLE

        loadingButton.bindAction(loadingButtonViewModel, lifecycleOwnerWrapper)

        // Repeated identical enabled values are skipped, so isEnabled is only set when the value
        // changes.
        loadingButtonViewModel.enabled
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) {
                loadingButton.isEnabled = it
            }
    }

    /**
     * Overload for UmLoadingButtonViewModel; data binding picks it over the ButtonViewModel one by
     * the view model's type.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(
        loadingButton: UmLoadingButton,
        umLoadingButtonViewModel: UmLoadingButtonViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        umLoadingButtonViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            loadingButton.text.text = it
        }

        // While loading, the spinner replaces the label; INVISIBLE keeps the label's space so the
        // button size doesn't change.
        umLoadingButtonViewModel.loading.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            loadingButton.progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            loadingButton.text.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }

        loadingButton.bindAction(umLoadingButtonViewModel, lifecycleOwnerWrapper)

        umLoadingButtonViewModel.enabled
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) {
                loadingButton.isEnabled = it
            }
    }
}
