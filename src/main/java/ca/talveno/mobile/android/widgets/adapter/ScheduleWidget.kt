package ca.talveno.mobile.android.widgets.adapter

import com.dralanor.trikot.viewmodels.ListItemViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.view.CarouselLinearLayoutManager
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleBinding
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleMainGameBinding
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleGameViewModel
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleMainGameViewModel
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleOtherGameViewModel
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Rebinds the schedule carousel each time the element list changes, for as long as the lifecycle
 * owner is active.
 */
fun bindSchedule(
    binding: ViewWidgetScheduleBinding,
    viewModel: ScheduleWidgetViewModel,
    lifecycleOwner: LifecycleOwner
) {
    // Equal consecutive lists are dropped, so an unchanged list does not resubmit or re-scroll.
    viewModel.items.elements
        .distinctUntilChanged()
        .observe(lifecycleOwner) {
            submitScheduleList(binding, it)
        }
}

private fun submitScheduleList(
    binding: ViewWidgetScheduleBinding,
    list: List<Any>
) {
    // If the table has no ListAdapter, the update is ignored.
    val adapter = binding.items.adapter
    @Suppress("UNCHECKED_CAST")
    val listAdapter = adapter as? ListAdapter<Any, *> ?: return
    // The callback runs only after diffing is done, so positions refer to the new list.
    listAdapter.submitList(list) {
        scrollToMainGameWhenLaidOut(binding)
    }
}

/**
 * The scroll waits until layout is complete, because scrolling to a tile before then has no
 * measured children.
 */
private fun scrollToMainGameWhenLaidOut(binding: ViewWidgetScheduleBinding) {
    val layoutManager = binding.items.layoutManager as? CarouselLinearLayoutManager ?: return
    layoutManager.postIfLayoutIncomplete(binding.items) {
        scrollToMainGame(binding)
    }
}

private fun scrollToMainGame(binding: ViewWidgetScheduleBinding) {
    val adapter = binding.items.adapter as? ViewModelAdapter<*> ?: return
    // With no main game in the list, the carousel stays where it is.
    val mainGamePosition = findMainGameIndex(adapter) ?: return
    binding.items.scrollToTile(mainGamePosition)
}

private fun findMainGameIndex(adapter: ViewModelAdapter<*>): Int? {
    // Returns the first main game position, or null when indexOfFirst finds none and yields -1.
    return adapter.currentList.indexOfFirst { it is ScheduleMainGameViewModel }.takeIf { it != -1 }
}

/**
 * The when covers both game view model types without an else, so a new subtype must be added here.
 */
private fun getScheduleGameLayoutRes(it: ScheduleGameViewModel) = when (it) {
    is ScheduleMainGameViewModel -> R.layout.view_widget_schedule_main_game
    is ScheduleOtherGameViewModel -> R.layout.view_widget_schedule_other_game
}

private fun scaleMainGameItem(
    adapter: BellViewModelAdapter<ListItemViewModel>,
    vh: ViewModelAdapter<*>.ViewHolder<*>,
    i: Int
) {
    // The view type equals the layout id, so this comparison picks out main game rows only.
    if (adapter.getItemViewType(i) == R.layout.view_widget_schedule_main_game) {
        with(vh.dataBinding<ViewWidgetScheduleMainGameBinding>()) {
            container.scaleItem(true)
        }
    }
}

fun setupSchedule(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    with(viewHolder.dataBinding<ViewWidgetScheduleBinding>()) {
        // Passing false sets a flag on the carousel layout manager.
        items.layoutManager = CarouselLinearLayoutManager(
            items.context, false
        )
        // The bind hook enlarges the main game card every time it is bound.
        items.adapter = viewHolder.viewModelAdapter(
            getItemLayoutId = { getScheduleGameLayoutRes(it as ScheduleGameViewModel) },
            onBindViewHolder = { vh, i -> scaleMainGameItem(this, vh, i) }
        )
    }
}
