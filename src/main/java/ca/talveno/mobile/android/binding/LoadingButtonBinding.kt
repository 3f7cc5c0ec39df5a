package ca.talveno.mobile.android.binding

import android.view.View
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.view.LoadingButton
import com.evtara.media.sdk.viewmodel.components.LoadingButtonViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

object LoadingButtonBinding {

    /**
     * Used for a plain ButtonViewModel, which has no loading state, so the spinner is hidden once
     * at bind time.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(loadingButton: LoadingButton, loadingButtonViewModel: ButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // A null view model leaves the button as it is.
        loadingButtonViewModel ?: return

        loadingButton.bindViewModel(loadingButtonViewModel)
        loadingButtonViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { text ->
            updateButtonText(loadingButton, text)
        }
        // GONE, not INVISIBLE, because this button never shows progress afterwards.
        loadingButton.progressBar.visibility = View.GONE
        loadingButton.text.visibility = View.VISIBLE
        // distinctUntilChanged skips repeated values so isEnabled is set only on real changes.
        loadingButtonViewModel.enabled.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) { isEnabled ->
            updateButtonEnabled(loadingButton, isEnabled)
        }
    }

    /**
     * Data binding picks this overload when the view model is a LoadingButtonViewModel.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindLoadingButtonText(loadingButton: LoadingButton, loadingButtonViewModel: LoadingButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        loadingButtonViewModel ?: return

        loadingButton.bindViewModel(loadingButtonViewModel)
        loadingButtonViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { text ->
            updateLoadingButtonText(loadingButton, text)
        }
        loadingButtonViewModel.loading.observe(lifecycleOwnerWrapper.lifecycleOwner) { isLoading ->
            updateLoadingState(loadingButton, isLoading)
        }
        loadingButtonViewModel.enabled.distinctUntilChanged().observe(lifecycleOwnerWrapper.lifecycleOwner) { isEnabled ->
            updateLoadingButtonEnabled(loadingButton, isEnabled)
        }
    }

    private fun updateButtonText(button: LoadingButton, text: String) {
        button.text.text = text
    }

    private fun updateButtonEnabled(button: LoadingButton, isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }

    private fun updateLoadingButtonText(button: LoadingButton, text: String) {
        button.text.text = text
    }

    private fun updateLoadingState(button: LoadingButton, isLoading: Boolean) {
        // INVISIBLE keeps both views' space so the button size stays fixed when loading toggles.
        button.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        button.text.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
    }

    private fun updateLoadingButtonEnabled(button: LoadingButton, isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }
}
