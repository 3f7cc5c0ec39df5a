package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.TvBaseSubview
import ca.zenvazo.jasper.databinding.ViewJasperTvDebugOverlayBinding
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.bindViewModel

class TvDebugOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TvBaseSubview(context, attrs, defStyleAttr) {
    private var viewModel: JasperDebugOverlayViewModel? = null
    private var elementsLiveData: LiveData<List<ListItemViewModel>>? = null

    /**
     * Inflation is deferred until the binding is first read, so an overlay that is never bound
     * never inflates its layout.
     */
    private val lazyBinding = lazy { inflateBinding(context = context, overlay = this) }
    private val binding: ViewJasperTvDebugOverlayBinding
        get() = lazyBinding.value
    /**
     * Lets hideAndUnbind skip work instead of forcing an inflation just to unbind.
     */
    private val hasBeenInflated: Boolean
        get() = lazyBinding.isInitialized()
    private val recyclerView: RecyclerView
        get() = binding.tvDebugOverlayRecyclerView

    init {
        // The overlay itself never takes focus; focus goes to the list once items are submitted.
        isFocusable = false
    }

    private fun toRemoteAction(event: KeyEvent): JasperTvGenericRemoteAction? {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> JasperTvGenericRemoteAction.BACK
            else -> null
        }
    }

    fun bind(viewModel: JasperDebugOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel

        binding.apply {
            setVariable(BR.viewModel, viewModel)
            this.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }

        // The LiveData is kept in a field so hideAndUnbind can remove its observers later.
        this.bindViewModel(viewModel, lifecycleOwnerWrapper)
        elementsLiveData = viewModel.elements.asLiveData()

        recyclerView.apply {
            adapter = TvDebugViewAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Each emission replaces the whole list; after the adapter applies it, focus moves back
        // into the list.
        elementsLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) { viewModels ->
            recyclerView.submitOverlayList(viewModels, overlay = this)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View {
        // While the list holds focus, keep focus on the current view instead of searching for another one.
        val focusedRow = if (recyclerView.hasFocus()) focused else null
        // Returning the focused view keeps focus from leaving the list; outside the list the
        // normal search applies.
        return focusedRow ?: super.focusSearch(focused, direction)
    }

    fun hideAndUnbind() {
        visibility = View.GONE

        // Reading binding here would inflate the layout just to tear it down.
        if (!hasBeenInflated) {
            return
        }

        // Observers are removed with the owner stored on the binding, before unbind clears it.
        binding.lifecycleOwnerWrapper?.let {
            elementsLiveData?.removeObservers(it.lifecycleOwner)
        }

        binding.unbind()
        viewModel = null
        elementsLiveData = null
    }

    /**
     * Only BACK maps to an action; any other key, or a null event, returns false so the caller can
     * handle it.
     */
    override fun tryToHandleKeyEvent(event: KeyEvent?): Boolean {
        return viewModel?.remoteAction?.execute(
            actionContext = event?.let { toRemoteAction(event = it) } ?: return false
        ) ?: false
    }

    companion object {
        private fun inflateBinding(context: Context, overlay: TvDebugOverlay) = ViewJasperTvDebugOverlayBinding.inflate(
            LayoutInflater.from(context),
            overlay,
            true
        )

        private fun RecyclerView.submitOverlayList(
            viewModels: List<ListItemViewModel>,
            overlay: TvDebugOverlay
        ) {
            // The cast holds because bind always installs a TvDebugViewAdapter before observing.
            val adapter = this.adapter as TvDebugViewAdapter
            adapter.submitList(viewModels) {
                overlay.recyclerView.requestFocus()
            }
        }
    }
}
