package ca.talveno.mobile.android.personalized

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Canvas
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import ca.talveno.mobile.android.common.utils.animateElevation

import com.dralanor.coffeeshop.extensions.dpToPx

/**
 * Lets a favourites list be reordered by long-press horizontal drag, and deletes an item dropped
 * over the edit item at editItemPosition instead of moving it.
 */
class FavouritesItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    private val editItemPosition: Int,
    private val draggableItemViewType: Int
) : ItemTouchHelper.Callback() {

    private var removalPending = false
    private var deleteAnimating = false
    private var elevated = false
    private var normalScaled = false
    private var hovering = false
    private var fromPosition = -1
    private var toPosition = -1
    private var hoverTargetPosition = -1
    private var lastDx = 0f

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float,
    ): Long = when (hoverTargetPosition) {
        NO_POSITION -> super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        else -> DURATION_ITEM_DELETE
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = when (viewHolder.itemViewType) {
        draggableItemViewType -> makeMovementFlags(ItemTouchHelper.START or ItemTouchHelper.END, 0)
        else -> makeMovementFlags(0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = when (target.itemViewType) {
        draggableItemViewType -> {
            val targetAdapterPosition = target.bindingAdapterPosition
            adapter.onItemMoving(viewHolder.bindingAdapterPosition, targetAdapterPosition)
            toPosition = targetAdapterPosition
            true
        }
        else -> false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit // No op.

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        when {
            isCurrentlyActive -> handleActiveDrag(recyclerView, viewHolder, dX)
            // A release over the edit item shrinks the item instead of letting it settle back.
            hoverTargetPosition != NO_POSITION -> startDeleteAnimation(viewHolder)
            else -> trackSwipeDistance(viewHolder, dX)
        }
        // Passes lastDx, not dX, so the item is drawn at the last tracked offset in every state,
        // including while it shrinks after a drop on the edit item.
        super.onChildDraw(c, recyclerView, viewHolder, lastDx, dY, actionState, isCurrentlyActive)
    }

    private fun handleActiveDrag(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float
    ) {
        removalPending = false
        if (!elevated) {
            elevated = true
            liftItemView(viewHolder)
        }

        // The edit item may be off screen and unbound; the hover target is then left as it was.
        recyclerView.findViewHolderForAdapterPosition(editItemPosition)?.let {
            hoverTargetPosition = checkHoverDelete(it, viewHolder)
        }

        lastDx = dX
    }

    private fun trackSwipeDistance(viewHolder: RecyclerView.ViewHolder, dX: Float) {
        // Once the item is released, restore its scale and elevation a single time.
        if (!normalScaled) {
            normalScaled = true
            restoreItemView(viewHolder)
        }

        lastDx = dX
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Fires only when the released item is the one recorded as hovering the edit item, and
        // only while it still has an adapter position.
        if (viewHolder.bindingAdapterPosition == hoverTargetPosition &&
            viewHolder.bindingAdapterPosition != NO_POSITION
        ) {
            adapter.onItemRemoved(fromPosition, viewHolder.bindingAdapterPosition)
            // Set after the removal so a later onChildDraw for this holder does not start the
            // delete animation again.
            removalPending = true
        }
        fromPosition = -1
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        adapter.onAnyItemSelected(viewHolder != null)

        if (viewHolder == null) {
            // A move is reported only once a drag started, onMove reached a draggable target, and
            // the item was not dropped on the edit item.
            if (fromPosition != -1 &&
                toPosition != -1 &&
                hoverTargetPosition == NO_POSITION
            ) {
                adapter.onItemMoved(fromPosition, toPosition)
            }

            elevated = false
            normalScaled = false
        } else {
            fromPosition = viewHolder.bindingAdapterPosition
            hoverTargetPosition = NO_POSITION
        }

        // Cleared on every selection change so a move from an earlier drag is never reported
        // again.
        toPosition = -1
    }

    private fun startDeleteAnimation(viewHolder: RecyclerView.ViewHolder) {
        // Starts the shrink once per release; the flag is cleared on both end and cancel, so an
        // interrupted animation cannot block the next one.
        if (!deleteAnimating && !removalPending) {
            deleteAnimating = true
            animateChildDeleted(viewHolder) {
                deleteAnimating = false
            }
        }
    }

    private fun checkHoverDelete(
        editViewHolder: RecyclerView.ViewHolder,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Each edge is pulled in by 6 dp, so the item counts as over the edit item only when an
        // inner edge lies inside the edit item's inner bounds.
        val hoverMargin = 6f.dpToPx
        val editLeft = editViewHolder.itemView.left + hoverMargin
        val editRight = editViewHolder.itemView.right - hoverMargin
        val itemLeft = viewHolder.itemView.left + viewHolder.itemView.translationX + hoverMargin
        // translationX holds the drag offset; left and right alone would stay at the item's slot.
        val itemRight = viewHolder.itemView.right + viewHolder.itemView.translationX - hoverMargin

        val isOver = (editLeft <= itemLeft && itemLeft <= editRight) ||
            (editLeft <= itemRight && itemRight <= editRight)

        // The adapter is told only when the hover state flips, not on every frame.
        if (hovering != isOver) {
            adapter.onItemHoversDelete(isOver)
            hovering = isOver
        }
        return if (isOver) viewHolder.bindingAdapterPosition else NO_POSITION
    }

    private fun restoreItemView(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            animate().scaleX(1f).scaleY(1f).start()
            animateElevation(0f)
        }
    }

    private fun liftItemView(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.apply {
            animate().scaleX(SCALE_LIFTED).scaleY(SCALE_LIFTED).start()
            animateElevation(2f.dpToPx)
        }
    }

    private fun animateChildDeleted(viewHolder: RecyclerView.ViewHolder, onAnimationDone: () -> Unit) {
        viewHolder.itemView.apply {
            animate().scaleX(0f).scaleY(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(DURATION_ITEM_DELETE).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationDone()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationDone()
                        }
                    }
                ).start()
        }
    }

    companion object {
        private const val DURATION_ITEM_DELETE = 300L
        private const val SCALE_LIFTED = 1.1f
    }
}
