package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvLoadingOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.JasperLoadingOverlayViewModel

import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TV loading overlay that fades with its view model's hidden state and shows a focusable retry
 * warning on loading timeout.
 */
class TvLoadingOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TvBaseSubview(context, attrs, defStyleAttr) {

    private val binding = ViewJasperTvLoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var hiddenLiveData: LiveData<Boolean>? = null
    private var timeoutLiveData: LiveData<Boolean>? = null
    private var lifecycleWrapper: LifecycleOwnerWrapper? = null
    private var viewModel: JasperLoadingOverlayViewModel? = null

    private val retryButton: AppCompatButton
        get() = binding.loadingTimeoutWarning.loadingTimeoutWarningRetryButton

    init {
        isFocusable = true
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed before requesting focus so that focus is taken only on the first layout
                // pass, not on every later relayout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                requestFocus()
            }
        })
    }

    fun bind(loadingOverlayViewModel: JasperLoadingOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper, fadeDurationInMs: Long) {
        this.viewModel = loadingOverlayViewModel

        // Must run before lifecycleWrapper is replaced, so that observers from an earlier bind are
        // removed from the owner they were registered on and a rebind does not stack observers.
        unbind()
        lifecycleWrapper = lifecycleOwnerWrapper

        // distinctUntilChanged keeps a repeated hidden value from restarting the fade.
        hiddenLiveData = loadingOverlayViewModel.hidden.distinctUntilChanged().asLiveData()
        hiddenLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            fadeOverlay(this, fadeDurationInMs, hidden)
        }

        timeoutLiveData = loadingOverlayViewModel.loadingTimeoutWarning.hidden.distinctUntilChanged().asLiveData()
        binding.loadingTimeoutWarning.root.bindViewModel(loadingOverlayViewModel.loadingTimeoutWarning, lifecycleOwnerWrapper)

        binding.loadingSpinner.bindViewModel(loadingOverlayViewModel.loadingIndicator, lifecycleOwnerWrapper)

        timeoutLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
            handleTimeoutWarningVisibility(this, lifecycleOwnerWrapper, hidden)
        }

        LabelViewModelBinder.bind(
            binding.loadingTimeoutWarning.loadingTimeoutWarningTitle,
            loadingOverlayViewModel.loadingTimeoutWarning.title,
            lifecycleOwnerWrapper
        )

        ButtonViewModelBinder.bind(
            binding.loadingTimeoutWarning.loadingTimeoutWarningRetryButton,
            loadingOverlayViewModel.loadingTimeoutWarning.retryButton,
            lifecycleOwnerWrapper
        )
    }

    private fun fadeOverlay(view: View, fadeDurationInMs: Long, hidden: Boolean) {
        // Fades to alpha 0 when hidden and 1 when shown; focus is requested on the overlay after
        // either fade ends.
        view.fade(fadeDurationInMs, if (hidden) 0f else 1.0f) {
            focusOverlay(view)
        }
    }

    private fun focusOverlay(view: View) {
        view.requestFocus()
    }

    private fun handleTimeoutWarningVisibility(view: TvLoadingOverlay, lifecycleOwnerWrapper: LifecycleOwnerWrapper, hidden: Boolean) {
        if (!hidden) {
            // Showing the warning moves focus to the retry button; hiding it instead announces the
            // spinner.
            view.retryButton.requestFocus()
            // Announce the retry button for accessibility after a short delay
            lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                delay(500)
                // The view call is made on the main thread whatever dispatcher the coroutine
                // resumes on after the delay.
                withContext(Dispatchers.Main) {
                    view.retryButton.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                }
            }
        } else {
            view.binding.loadingSpinner.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
        }
    }

    private fun unbind() {
        lifecycleWrapper?.let {
            hiddenLiveData?.removeObservers(it.lifecycleOwner)
        }

        lifecycleWrapper?.let {
            timeoutLiveData?.removeObservers(it.lifecycleOwner)
        }
        binding.unbind()
    }

    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        // Returns false when the event is null, its key has no remote action, or no view model is
        // bound; otherwise the view model's action decides whether the key is consumed.
        return viewModel?.remoteAction?.execute(event?.toRemoteAction() ?: return false) ?: return false
    }

    /**
     * Only BACK maps to a remote action; any other key gives null and is left unhandled.
     */
    private fun KeyEvent.toRemoteAction() = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> JasperTvLoadingOverlayRemoteAction.BACK
        else -> null
    }
}
