package ca.talveno.mobile.android.favourites

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.extensions.copyAndRemoveAt
import com.evtara.media.sdk.extensions.move
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.resColor
import kotlin.math.abs
import kotlin.math.min

class BottomSheetListItemTouchCallback(
    context: Context,
    private val adapter: BottomSheetItemAdapter,
    private val viewModel: FavouritesFloatingPanelViewModel
) : ItemTouchHelper.Callback() {

    companion object {
        // Swipe distance at which the background reaches the accent colour
        private val swipeThresholdPx = 150.dpToPxFloat
    }

    private val accentColor = context.resColor(R.color.brandRedColor)
    private val backgroundColor = context.resColor(R.color.secondaryBackgroundColor)

    private val backgroundDrawable = ColorDrawable()
    private val argbEvaluator = ArgbEvaluatorCompat.getInstance()

    var slideOffset = 0f

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // When fully expanded, rows drag vertically and swipe sideways; otherwise dragging is
        // horizontal and swiping is disabled.
        return ItemTouchHelper.Callback.makeMovementFlags(
            if (slideOffset == 1f) ItemTouchHelper.UP or ItemTouchHelper.DOWN else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            if (slideOffset == 1f) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
        )
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The item is drawn first and the coloured background after it, over the same canvas.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView

        // The colour moves from background to accent as the swipe grows, reaching full accent at
        // swipeThresholdPx; half that distance gives the midway colour.
        backgroundDrawable.color = argbEvaluator.evaluate(
            min(abs(dX) / swipeThresholdPx, 1f),
            backgroundColor,
            accentColor
        )

        when {
            // The background covers only the strip uncovered by the swipe, on the side it moves
            // away from.
            actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX > 0 -> {
                backgroundDrawable.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.left + dX.toInt(),
                    itemView.bottom
                )
            }
            actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 -> {
                backgroundDrawable.setBounds(
                    itemView.right + dX.toInt(),
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )
            }
            else -> backgroundDrawable.setBounds(0, 0, 0, 0)
        }

        backgroundDrawable.draw(c)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition
        // A holder with no position, such as one being removed, refuses the move.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false

        viewModel.setNewList(adapter.currentList.move(fromPosition, toPosition))
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition

        val updated = adapter.currentList.copyAndRemoveAt(position)
        viewModel.setNewList(updated)
    }
}
