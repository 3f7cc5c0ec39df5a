package ca.talveno.mobile.android.personalized

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder
import ca.talveno.mobile.android.common.utility.AssetUtils
import ca.talveno.mobile.android.common.utils.isItemPartiallyVisible
import ca.talveno.mobile.android.databinding.ViewFavouriteItemBinding
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setMarginsHorizontal
import com.dralanor.trikot.kword.I18N

/**
 * Shows favourites plus an edit tile at editItemPosition; the tile turns into a delete target
 * while an item is dragged.
 */
class FavouritesAdapter(favouritesAdapterListener: FavouritesAdapterListener, private val editItemPosition: Int, val i18N: I18N) :
    RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder>(), ItemTouchHelperAdapter {
    companion object {
        const val EDIT_ITEM_VIEW_TYPE = 0
        const val FAVOURITE_ITEM_VIEW_TYPE = 1

        const val EDIT_ITEM_ID = "EDIT_ITEM_ID"
    }

    private val listener = favouritesAdapterListener
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val favourites = mutableListOf<FavouriteViewData>()

    var itemHoversDelete = false

    private var anySelected = false
    private var editItemPartiallyVisible = false
    private var refreshPending = false

    class FavouriteViewHolder(val binding: ViewFavouriteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var animator: Animator? = null
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == editItemPosition) EDIT_ITEM_VIEW_TYPE else FAVOURITE_ITEM_VIEW_TYPE
    }

    /**
     * Records selection and whether the edit tile is partly visible, so its rebind can choose
     * between animated and immediate delete state.
     */
    override fun onAnyItemSelected(selected: Boolean) {
        listener.onAnyFavouriteItemSelected(selected)
        anySelected = selected

        editItemPartiallyVisible = layoutManager?.let {
            it.isItemPartiallyVisible(editItemPosition)
        } ?: false
        // Only the edit tile depends on the selection state, so only it is rebound, unless a
        // list submitted during the selection still has to be shown.
        if (!selected && refreshPending) {
            refreshPending = false
            notifyDataSetChanged()
            return
        }
        notifyItemChanged(editItemPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val favouriteHolder = FavouriteViewHolder(
            ViewFavouriteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        favouriteHolder.binding.root.apply {
            setMarginsHorizontal(parent.context.resDimen(R.dimen.favourite_horizontal_margin))
        }

        // Click handling is wired once per holder by view type; recycled holders keep their
        // listener.
        when (viewType) {
            EDIT_ITEM_VIEW_TYPE -> favouriteHolder.setupEditItem()
            FAVOURITE_ITEM_VIEW_TYPE -> favouriteHolder.setupFavouriteClick()
        }

        return favouriteHolder
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        // Returning here leaves the recycled view showing its previous content.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            // ignoring changes if for some reason the position is not valid
            return
        }
        if (holder.itemViewType == EDIT_ITEM_VIEW_TYPE) {
            if (anySelected) {
                setDeleteState(holder, editItemPartiallyVisible)
            } else {
                setEditState(holder, true)
            }
        } else {
            holder.bindFavourite()
        }
    }

    override fun getItemCount(): Int {
        return favourites.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        layoutManager = recyclerView.layoutManager
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        layoutManager = null
    }

    /**
     * Cancelling stops an animator from running on a view that is no longer shown.
     */
    override fun onViewDetachedFromWindow(holder: FavouriteViewHolder) {
        holder.animator?.cancel()
        holder.animator = null
    }

    override fun onItemHoversDelete(hoversDelete: Boolean) {
        itemHoversDelete = hoversDelete
        notifyItemChanged(editItemPosition)
    }

    /**
     * Adapter positions count the edit tile at position 0, so the listener gets indices shifted
     * down by one; adapter position 3 becomes index 2.
     */
    override fun onItemMoved(fromAdapterPosition: Int, toAdapterPosition: Int) {
        listener.onFavouriteMoved(fromAdapterPosition - 1, toAdapterPosition - 1)
    }

    /**
     * Only the on-screen order changes while dragging; the backing list is untouched until the
     * listener reorders it.
     */
    override fun onItemMoving(fromAdapterPosition: Int, toAdapterPosition: Int) {
        notifyItemMoved(fromAdapterPosition, toAdapterPosition)
    }

    override fun onItemRemoved(index: Int, adapterPosition: Int) {
        // An out-of-range index is ignored, so no delete is reported and no removal is animated.
        favourites.getOrNull(index)?.let {
            listener.onFavouriteDeleted(it.id)
            notifyItemRemoved(adapterPosition)
        }
    }

    /**
     * Scale and translation are reset because a drag may have left them changed on this recycled
     * view.
     */
    private fun FavouriteViewHolder.bindFavourite() {
        val favourite = favourites[bindingAdapterPosition]
        binding.name.text = favourite.name

        binding.root.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
        }

        binding.favouriteContainer.contentDescription = favourite.accessibilityViewData.label

        AssetUtils.loadDrawableIntoImageView(favourite.logoUrl, binding.logo,
            binding.logo.context.resDrawable(R.drawable.rounded_rectangle), null)
    }

    private fun FavouriteViewHolder.setupEditItem() {
        // The edit tile takes its accessibility label from the entry at editItemPosition, so the
        // list must hold an entry there.
        val editItem = favourites[editItemPosition]
        binding.logo.setImageResource(R.drawable.ic_round_close)
        with(ImageViewModelBinder) { binding.logo.setTint(binding.logo.context.getColor(R.color.senaryImageTintColor)) }
        binding.logo.setPadding(3.dpToPx)

        binding.favouriteContainer.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                // ignoring if for some reason the position is not valid
                return@setOnClickListener
            }
            listener.onEditClicked()
        }
        binding.favouriteContainer.contentDescription = editItem.accessibilityViewData.label

        // Set without animation so a new tile appears already in edit state.
        setEditState(this, false)
    }

    private fun FavouriteViewHolder.setupFavouriteClick() {
        binding.favouriteContainer.setOnClickListener {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                // ignoring if for some reason the position is not valid
                return@setOnClickListener
            }
            // The position is read at click time, so moves made after binding are honoured.
            listener.onFavouriteClicked(favourites[position].id)
        }
    }

    /**
     * The list is replaced at once, but while an item is selected the views are not refreshed so
     * the drag is not disrupted, unless the item count changes; they catch up when the selection ends.
     */
    fun submitFavourites(favourites: List<FavouriteViewData>) {
        val sizeChanged = this.favourites.size != favourites.size
        this.favourites.clear()
        this.favourites.addAll(favourites)
        if (anySelected && !sizeChanged) {
            // no refresh while an item is selected
            refreshPending = true
            return
        }
        refreshPending = false
        notifyDataSetChanged()
    }
}
