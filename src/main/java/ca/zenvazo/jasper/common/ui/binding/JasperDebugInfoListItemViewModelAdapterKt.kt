package ca.zenvazo.jasper.common.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

@BindingAdapter("debugListViewModel", "lifecycleOwnerWrapper")
fun RecyclerView.bindDebugListViewModel(listViewModel: JasperDebugOverlayViewModel,
                                        lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
    listViewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) { list ->
        this.submitListToAdapter(list)
    }
}

/**
 * The cast assumes this adapter type. A null adapter makes the call a no-op, but a different
 * adapter type throws.
 */
private fun RecyclerView.submitListToAdapter(list: List<ListItemViewModel>) {
    (this.adapter as JasperDebugInfoListItemViewModelAdapter?)?.submitList(list) {
        // Runs after the diff is committed, so the saved state reflects the updated list.
        this.restoreLayoutState()
    }
}

// Keeps the current scroll position after the list update
private fun RecyclerView.restoreLayoutState() {
    val recyclerViewState = this.layoutManager?.onSaveInstanceState()
    this.layoutManager?.onRestoreInstanceState(recyclerViewState)
}
