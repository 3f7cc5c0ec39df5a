package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent

import androidx.lifecycle.lifecycleScope

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.databinding.ViewJasperTvBlackoutOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TvBlackoutOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TvBaseSubview(context, attrs, defStyleAttr) {

    /**
     * Inflation waits for first use, so the layout is attached to this view only when bind or a
     * hidden change first touches the binding.
     */
    private val binding: ViewJasperTvBlackoutOverlayBinding by lazy {
        inflateBinding(context, this)
    }

    private var viewModel: JasperTvBlackoutOverlayViewModel? = null

    init {
        // The overlay must accept focus itself, since it receives the focus request when shown and
        // handles the back key.
        isFocusable = true
    }

    private fun onHiddenChanged(
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        blackoutOverlay: TvBlackoutOverlay,
        hidden: Boolean
    ) {
        // Nothing happens on hide; focus and the announcement only follow a change to visible.
        if (!hidden) {
            lifecycleOwnerWrapper.lifecycleOwner.lifecycleScope.launch {
                blackoutOverlay.requestFocus()
                // The focused announcement is sent half a second after the focus request, not at
                // the same moment.
                delay(500)
                // The view event is sent on the main thread whatever dispatcher the scope resumed
                // on.
                withContext(Dispatchers.Main) {
                    blackoutOverlay.binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    private fun inflateBinding(
        context: Context,
        blackoutOverlay: TvBlackoutOverlay
    ): ViewJasperTvBlackoutOverlayBinding =
        ViewJasperTvBlackoutOverlayBinding.inflate(
            LayoutInflater.from(context),
            blackoutOverlay,
            true
        )

    /**
     * Only the back key maps to an action; every other key gives null, so the event is left
     * unhandled.
     */
    private fun mapKeyToRemoteAction(event: KeyEvent): JasperTvGenericRemoteAction? = when (event.keyCode) {
        KeyEvent.KEYCODE_BACK -> JasperTvGenericRemoteAction.BACK
        else -> null
    }

    fun bind(
        tvBlackoutOverlayViewModel: JasperTvBlackoutOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        viewModel = tvBlackoutOverlayViewModel
        binding.setVariable(BR.viewModel, tvBlackoutOverlayViewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        bindViewModel(tvBlackoutOverlayViewModel, lifecycleOwnerWrapper)

        // Repeated equal hidden values are dropped, so focus is not requested again while the
        // overlay stays visible.
        tvBlackoutOverlayViewModel.hidden.distinctUntilChanged().observe(
            lifecycleOwnerWrapper.lifecycleOwner
        ) { hiddenStatus ->
            onHiddenChanged(lifecycleOwnerWrapper, this, hiddenStatus)
        }
    }

    /**
     * Returns false before bind, for a null event, for unmapped keys, or when the view model has
     * no remote action.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean =
        viewModel?.remoteAction?.let { remoteAction ->
            event?.let { mapKeyToRemoteAction(it) }?.let { remoteAction.execute(it) }
        }
            ?: false
}
