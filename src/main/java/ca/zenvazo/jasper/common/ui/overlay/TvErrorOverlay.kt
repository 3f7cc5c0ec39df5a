package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperTvErrorOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.error.JasperErrorOverlayViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.ImageViewModelBinder
import com.dralanor.trikot.viewmodels.LabelViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflating attaches the layout to this view. The lazy delegate means this happens on first
     * access rather than in the constructor.
     */
    internal val binding: ViewJasperTvErrorOverlayBinding by lazy {
        ViewJasperTvErrorOverlayBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Kept so that tryToHandleKeyEvent can reach the bound view model's remote action. It is null
     * until bind is called.
     */
    private var errorViewModel: JasperErrorOverlayViewModel? = null
    private var lifecycleWrapper: LifecycleOwnerWrapper? = null
    private val accessibilityManager: AccessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    fun bind(
        errorOverlayViewModel: JasperErrorOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDurationInMs: Long
    ) {
        errorViewModel = errorOverlayViewModel
        lifecycleWrapper = lifecycleOwnerWrapper

        // distinctUntilChanged stops the overlay from re-fading, and the screen reader from being
        // re-focused, when the same hidden value is emitted again.
        errorOverlayViewModel.hidden
            .distinctUntilChanged()
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                fadeOverlay(fadeDurationInMs, lifecycleOwnerWrapper, hidden)
            }

        binding.errorContainer.bindViewModel(
            errorOverlayViewModel,
            lifecycleOwnerWrapper
        )

        errorOverlayViewModel.androidTvAccessibilityLabel.observe(lifecycleOwnerWrapper.lifecycleOwner) { accessibilityLabel ->
            setAccessibilityLabel(accessibilityLabel)
        }

        ImageViewModelBinder.bind(
            binding.errorImage,
            errorOverlayViewModel.icon,
            lifecycleOwnerWrapper
        )

        LabelViewModelBinder.bind(
            binding.title,
            errorOverlayViewModel.title,
            lifecycleOwnerWrapper
        )

        LabelViewModelBinder.bind(
            binding.errorMessage,
            errorOverlayViewModel.message,
            lifecycleOwnerWrapper
        )

        val bottomButtonsContainer = binding.bottomButtonsContainer
        // This list is created once per bind and shared by every renderButtons call for this view
        // model.
        val buttonsList = ArrayList<Button>()

        bottomButtonsContainer.bindViewModel(
            errorOverlayViewModel.buttonsContainer,
            lifecycleOwnerWrapper
        )

        errorOverlayViewModel.buttonsList.observe(lifecycleOwnerWrapper.lifecycleOwner) { buttons ->
            renderButtons(
                bottomButtonsContainer,
                lifecycleOwnerWrapper,
                buttonsList,
                buttons
            )
        }
    }

    private fun fadeOverlay(duration: Long, wrapper: LifecycleOwnerWrapper, hidden: Boolean) {
        if (!hidden) {
            fade(duration, 1f)

            // The coroutine is tied to the owner's lifecycleScope, so it is cancelled if the owner
            // is destroyed during the 500 ms wait.
            wrapper.lifecycleOwner.lifecycleScope.launch {
                // After a short delay, move the screen reader to the error text.
                delay(500L)
                withContext(Dispatchers.Main) {
                    binding.errorTextContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

        } else {
            fade(duration, 0f)
        }
    }

    private fun setAccessibilityLabel(accessibilityLabel: String) {
        binding.errorTextContainer.contentDescription = accessibilityLabel

    }

    private fun renderButtons(
        buttonsContainer: LinearLayout,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        bottomButtons: ArrayList<Button>,
        buttonsList: List<JasperStyledButtonViewModel>
    ) {
        // Each new emission of the buttons list rebuilds the row from scratch, so old buttons
        // never pile up. The bottomButtons list is never cleared here, so it keeps growing across
        // emissions.
        buttonsContainer.removeAllViews()

        buttonsList.forEachIndexed { index, buttonViewModel ->
            val styleId = R.style.JasperTvButtonStyles
            // The style is applied both through the themed context and as defStyleRes, so the
            // button picks up the TV button style attributes without needing an XML layout.
            val button = Button(ContextThemeWrapper(context, styleId), null, styleId)
            button.isFocusable = true
            button.isClickable = true

            ButtonViewModelBinder.bind(
                button,
                buttonViewModel,
                lifecycleOwnerWrapper
            )

            buttonsContainer.addView(button)

            (button.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val margin = 3.dpToPx

                setMargins(margin, margin, margin, margin)
                button.layoutParams = this
            }

            bottomButtons.add(button)

            // When a screen reader is on, the first button is not given focus, so that focus does
            // not compete with the delayed move of the screen reader to the error text in
            // fadeOverlay.
            if (index == 0 && !accessibilityManager.isEnabled) {
                focusInitialButton(button)
            }
        }
    }

    /**
     * Requests focus on the given button once its layout has been done.
     */
    private fun focusInitialButton(buttonToFocusOnRender: Button) {
        buttonToFocusOnRender.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before focus is requested so that it runs only once.
                // Otherwise every later layout pass would pull focus back to this button.
                buttonToFocusOnRender.viewTreeObserver.removeOnGlobalLayoutListener(this)
                buttonToFocusOnRender.requestFocus()
            }
        })
    }

    /**
     * Only the back key is forwarded to the view model's remote action. Any other key, a null
     * event or a missing view model or remote action returns false so the caller can handle the
     * event itself.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        return errorViewModel?.remoteAction
            ?.let { remoteAction ->
                event?.mapKeyToRemoteAction()
                    ?.let { action -> remoteAction.execute(action) }
            } ?: false
    }

    private fun KeyEvent.mapKeyToRemoteAction(): JasperTvErrorOverlayRemoteAction? =
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvErrorOverlayRemoteAction.BACK
            else -> null
        }
}
