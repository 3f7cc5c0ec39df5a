package ca.talveno.mobile.android.favourites

import android.view.Gravity
import android.view.View
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetGridCellBinding
import com.evtara.media.sdk.extensions.copyAndRemoveAt
import com.evtara.media.sdk.extensions.lerp
import com.evtara.media.sdk.extensions.move
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import org.reactivestreams.Publisher
import java.util.WeakHashMap
import kotlin.math.max

class BottomSheetItemAdapter(
    lifecycleOwner: LifecycleOwner,
    @Px private val gridItemWidth: Int,
    @Px private val screenWidth: Int,
    private val favouritesFloatingPanelViewModel: FavouritesFloatingPanelViewModel
) : BellViewModelAdapter<DraggableFavouriteItemViewModel>(
    lifecycleOwner,
    GenericViewModelDiffCallback<DraggableFavouriteItemViewModel>(), { _ ->
        R.layout.view_manage_favourites_bottom_sheet_grid_cell
    }
) {

    var slideOffset = 0f

    // Accessibility action ids registered on each item view, removed again on rebind
    private val viewActionIds = WeakHashMap<View, MutableList<Any>>()

    init {
        // Every visible cell is rebound when the panel expands or collapses, refreshing its bound
        // content.
        favouritesFloatingPanelViewModel.isExpandedPublisher.observe(lifecycleOwner) { isExpanded ->
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        bindAccessibilityActions(holder, position)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<out ViewDataBinding>) {
        super.onViewAttachedToWindow(holder)
        // Applied on attach so views scrolled in after a slide change pick up the current offset.
        holder.applySlideOffset(
            slideOffset,
            gridItemWidth,
            screenWidth,
        )
    }

    private fun bindAccessibilityActions(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        val itemView = holder.itemView

        // Recycled views still carry actions bound to their previous position; they are removed
        // first so the new item doesn't inherit them.
        clearAccessibilityActions(itemView)

        val item = getItem(position)
        // Without a binding lifecycle owner no action is registered, so the view keeps none after
        // the clear above.
        val lifecycleOwner = holder.binding.lifecycleOwner ?: return

        item.increaseIndexAccessibilityAction.observeAccessibilityAction(
            holder.itemView,
            lifecycleOwner
        ) {
            // The position is read when the action runs, so actions act on the view's current
            // adapter position.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { moveItemDown(it) }
        }
        item.decreaseIndexAccessibilityAction.observeAccessibilityAction(
            holder.itemView,
            lifecycleOwner
        ) {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { moveItemUp(it) }
        }
        item.deleteAccessibilityAction.observeAccessibilityAction(
            holder.itemView,
            lifecycleOwner
        ) {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { removeItemAt(it) }
        }
    }

    private fun Publisher<AccessibilityViewData>.observeAccessibilityAction(
        itemView: View,
        lifecycleOwner: LifecycleOwner,
        action: () -> Unit
    ) {
        // Holds the id this publisher last registered, so each emission replaces its own action
        // without touching the other two publishers' actions on the same view.
        var currentViewId: Int? = null
        observe(lifecycleOwner) { data ->
            // Replace the action previously registered by this publisher
            currentViewId?.let { ViewCompat.removeAccessibilityAction(itemView, it) }
            // A null label leaves no action registered for this publisher, since the earlier one
            // was already removed above.
            data.label?.let { label ->
                currentViewId =
                    ViewCompat.addAccessibilityAction(itemView, label) { _: View, _: AccessibilityViewCommand.CommandArguments? ->
                        action()
                        true
                    }
                currentViewId?.let {
                    // Ids are recorded per view so a rebind can remove every action before the
                    // view shows another item.
                    viewActionIds.getOrPut(itemView) { mutableListOf() }.add(it)
                }
            }
        }
    }

    private fun removeItemAt(position: Int) {
        favouritesFloatingPanelViewModel.setNewList(currentList.copyAndRemoveAt(position))
    }

    private fun moveItemUp(position: Int) {
        // Nothing happens for the first item; there is no place above it.
        if (position - 1 >= 0) {
            favouritesFloatingPanelViewModel.setNewList(currentList.move(position, position - 1))
            notifyItemChanged(position)
            notifyItemChanged(position - 1)
        }
    }

    private fun moveItemDown(position: Int) {
        // Nothing happens for the last item; there is no place below it.
        if (position + 1 < currentList.size) {
            favouritesFloatingPanelViewModel.setNewList(currentList.move(position, position + 1))
            notifyItemChanged(position)
            notifyItemChanged(position + 1)
        }
    }

    private fun clearAccessibilityActions(itemView: View) {
        viewActionIds[itemView]?.forEach {
            ViewCompat.removeAccessibilityAction(itemView, it as Int)
        }
        viewActionIds[itemView]?.clear()
    }
}

fun ViewModelAdapter<*>.ViewHolder<out ViewDataBinding>.applySlideOffset(
    slideOffset: Float,
    iconDimen: Int,
    screenWidth: Int,
) {

    val binding = binding as ViewManageFavouritesBottomSheetGridCellBinding

    binding.applySlideOffset(slideOffset, iconDimen, screenWidth)
}

fun ViewManageFavouritesBottomSheetGridCellBinding.applySlideOffset(
    slideOffset: Float,
    iconDimen: Int,
    screenWidth: Int,
) {
    favouriteOptionMotionLayout.layoutParams.width =
        lerp(iconDimen.toFloat(), screenWidth.toFloat(), slideOffset).toInt()
    favouriteOptionMotionLayout.progress = slideOffset

    // Fades out over the first third of the slide: at 0.2 alpha is 0.4, from about 0.34 it is 0.
    favouriteOptionIconBackground.alpha = max(1f - (slideOffset * 3), 0f)

    // Fades in over the last quarter only: at 0.875 alpha is 0.5, at 1 it is 1.
    favouriteOptionDragHandle.alpha = max((slideOffset - 0.75f) * 4, 0f)
    favouriteOptionExtra.alpha = max((slideOffset - 0.75f) * 4, 0f)

    favouriteOptionTitle.gravity = if (slideOffset == 1f) {
        Gravity.CENTER_VERTICAL or Gravity.LEFT
    } else {
        Gravity.CENTER
    }

    favouriteOptionTitle.context.resDimen(if (slideOffset == 1f) R.dimen.favourite_bottom_sheet_collapsed_font_size else R.dimen.favourite_bottom_sheet_expanded_font_size)

    // Changing layoutParams.width in place takes effect only after a layout pass is requested.
    favouriteOptionMotionLayout.requestLayout()
    favouriteOptionTitle.requestLayout()
}
