package ca.talveno.mobile.android.scoreboard.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import com.evtara.media.sdk.extensions.move
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardLeagueViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

/**
 * Adapter for the reorderable list of leagues in the scoreboard.
 *
 * @param lifecycleOwner The lifecycle owner for binding lifecycles.
 * @param scoreboardViewModel The ScoreboardViewModel that receives the new leagues order.
 */
class ScoreboardEventAdapter(
    lifecycleOwner: LifecycleOwner,
    private val scoreboardViewModel: ScoreboardViewModel
) : BellViewModelAdapter<ScoreboardDraggableViewModel>(
    lifecycleOwner,
    GenericViewModelDiffCallback<ScoreboardDraggableViewModel>(),
    { item -> getItemLayout(item) }
) {

    // Action ids added per view, so a rebind can remove the ones left by the previous item. Weak
    // keys let a view that is no longer referenced drop out of the map.
    private val viewActionIds = WeakHashMap<View, MutableList<Int>>()

    override fun onBindViewHolder(
        holder: ViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        // The base bind runs first; the actions below use the lifecycle owner read from the
        // holder's binding.
        super.onBindViewHolder(holder, position)
        bindViewHolderActions(holder, position)
    }

    /**
     * Observes an accessibility publisher and binds/unbinds the corresponding accessibility action.
     *
     * @param viewData Publisher that emits accessibility view data.
     * @param itemView The view to attach the accessibility action to.
     * @param block Lambda to execute when the action is performed.
     */
    private fun observeAccessibilityAction(
        viewData: Publisher<AccessibilityViewData>,
        itemView: View,
        lifecycleOwner: LifecycleOwner,
        block: () -> Unit
    ) {
        // Shared by every emission of this one observation, so each new label first removes the
        // action that the previous emission added.
        val actionId = Ref.ObjectRef<Int?>()

        viewData.observe(lifecycleOwner) {
            updateAccessibilityAction(actionId, itemView, this, block, it)
        }
    }

    /**
     * Binds an accessibility action for increasing the item's index.
     * @param holder ViewHolder
     * @param item Current view model item
     * @param lifecycleOwner Lifecycle owner
     * @param position Item position
     */
    private fun bindIncreaseIndexAction(
        holder: ViewHolder<out ViewDataBinding>,
        item: ScoreboardDraggableViewModel,
        lifecycleOwner: LifecycleOwner,
        position: Int
    ) {
        if (item is ScoreboardLeagueViewModelImpl) {
            observeAccessibilityAction(
                viewData = item.increaseIndexAccessibilityAction,
                itemView = holder.itemView,
                lifecycleOwner = lifecycleOwner,
                block = { moveItemForward(position, this) }
            )
        }
    }

    /**
     * Binds an accessibility action for decreasing the item's index.
     * @param holder ViewHolder
     * @param item Current view model item
     * @param lifecycleOwner Lifecycle owner
     * @param position Item position
     */
    private fun bindDecreaseIndexAction(
        holder: ViewHolder<out ViewDataBinding>,
        item: ScoreboardDraggableViewModel,
        lifecycleOwner: LifecycleOwner,
        position: Int
    ) {
        if (item is ScoreboardLeagueViewModelImpl) {
            observeAccessibilityAction(
                viewData = item.decreaseIndexAccessibilityAction,
                itemView = holder.itemView,
                lifecycleOwner = lifecycleOwner,
                block = { moveItemBackward(position, this) }
            )
        }
    }

    /**
     * Sets up accessibility actions for a ViewHolder.
     *
     * @param holder The ViewHolder to configure.
     * @param position The adapter position for the item.
     */
    private fun bindViewHolderActions(
        holder: ViewHolder<out ViewDataBinding>,
        position: Int
    ) {
        val itemView = holder.itemView
        // A recycled view still carries the actions of the item it showed before. Remove them
        // before adding new ones, or the old item's move commands would stay on it.
        itemView.clearAccessibilityActions()
        val item = getItem(position)

        // With no lifecycle owner on the binding, no actions are bound and the view is left with
        // none.
        holder.binding.lifecycleOwner?.let { lifecycleOwner ->
            bindDecreaseIndexAction(holder, item, lifecycleOwner, holder.absoluteAdapterPosition)
            bindIncreaseIndexAction(holder, item, lifecycleOwner, holder.absoluteAdapterPosition)
        }
    }

    /**
     * Removes all previously registered accessibility actions from the view.
     *
     * @receiver The view to clear actions from.
     */
    private fun View.clearAccessibilityActions() {
        viewActionIds[this]?.forEach {
            ViewCompat.removeAccessibilityAction(this, it)
        }
        viewActionIds[this]?.clear()
    }

    companion object {
        /**
         * Determines the layout resource to use for a given item.
         *
         * @param item The data item to display.
         * @return The layout resource ID for the item.
         */
        @LayoutRes
        private fun getItemLayout(item: ScoreboardDraggableViewModel): Int {
            return R.layout.view_scoreboard_league_order
        }

        /**
         * Updates the accessibility action for a view.
         *
         * @param actionId The ID reference for the accessibility action.
         * @param view The view to attach the action to.
         * @param block Lambda to execute when the action is performed.
         * @param viewData Data object containing the label for the accessibility action.
         */
        private fun updateAccessibilityAction(
            actionId: Ref.ObjectRef<Int?>,
            view: View,
            adapter: ScoreboardEventAdapter,
            block: () -> Unit,
            viewData: AccessibilityViewData
        ) {
            // Remove the action from the previous emission so a label change replaces it rather
            // than adding a second action.
            actionId.element?.let {
                ViewCompat.removeAccessibilityAction(view, it)
            }

            // A null label leaves the view without this action, because the old one was already
            // removed above.
            viewData.label?.also { label ->
                actionId.element = ViewCompat.addAccessibilityAction(
                    view,
                    label,
                    AccessibilityViewCommand { _, _ ->
                        block.invoke()
                        // Returning true reports the action as handled, whether or not the move
                        // changed the order.
                        true
                    }
                )
                // Also recorded per view, so clearAccessibilityActions can remove it when the
                // holder is bound again.
                adapter.viewActionIds.getOrPut(view) { mutableListOf() }.add(actionId.element!!)
            }
        }

        /**
         * Moves an item forward in the adapter list and notifies the adapter of changes.
         *
         * @param position The current position of the item to move.
         */
        private fun moveItemForward(position: Int, adapter: ScoreboardEventAdapter) {
            val nextPosition = position + 1
            // The last item has nothing after it. For 4 items, position 3 gives 4, which is not
            // less than 4, so nothing moves.
            if (nextPosition < adapter.currentList.size) {
                // The new order is given to the view model rather than applied to currentList.
                // Only the two swapped rows are marked as changed, so they rebind and pick up
                // their new positions.
                adapter.scoreboardViewModel.setLeaguesOrder(adapter.currentList
                    .move(position, nextPosition))
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(nextPosition)
            }
        }

        /**
         * Moves an item backward in the adapter list and notifies the adapter of changes.
         *
         * @param position The current position of the item to move.
         */
        private fun moveItemBackward(position: Int, adapter: ScoreboardEventAdapter) {
            val previousPosition = position - 1
            // Position 0 cannot move back; its previous position is -1.
            if (previousPosition >= 0) {
                adapter.scoreboardViewModel.setLeaguesOrder(
                    adapter.currentList.move(position, previousPosition))
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(previousPosition)
            }
        }
    }
}
