package ca.talveno.mobile.android.scoreboard

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.databinding.ViewScoreboardLeagueOrderBinding
import com.evtara.media.sdk.extensions.move
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

class LeaguesItemTouchCallback(private val viewModel: ScoreboardViewModel?) :
    ItemTouchHelper.Callback() {
    /**
     * Only rows bound to a league-order view model marked draggable can move, and only up or down;
     * swipe flags are always 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(
            if (((viewHolder as? ViewModelAdapter<*>.ViewHolder<*>)?.binding as ViewScoreboardLeagueOrderBinding?)
                    ?.viewModel?.isDraggable == true
            )
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            else
                0, 0
        )

    override fun isItemViewSwipeEnabled() = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? ViewModelAdapter<ScoreboardDraggableViewModel> ?: return false
        // Adapter positions are NO_POSITION while a row is being removed or rebound, and the move
        // is then refused.
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        val updatedList =
            adapter.currentList.move(
                from,
                to
            )
        // The reordered list goes to the view model rather than the adapter, so the adapter
        // changes only when the view model publishes the new order.
        viewModel?.setLeaguesOrder(updatedList)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    companion object
}
