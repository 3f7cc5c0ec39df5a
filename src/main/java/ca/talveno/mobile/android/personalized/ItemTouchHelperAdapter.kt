package ca.talveno.mobile.android.personalized

/**
 * Receives drag, move, delete and hover events from FavouritesItemTouchHelperCallback.
 */
interface ItemTouchHelperAdapter {
    fun onItemMoving(fromAdapterPosition: Int, toAdapterPosition: Int)
    fun onItemMoved(fromAdapterPosition: Int, toAdapterPosition: Int)
    /**
     * index is the position where the drag started; adapterPosition is where the item is when
     * dropped.
     */
    fun onItemRemoved(index: Int, adapterPosition: Int)
    fun onItemHoversDelete(hoversDelete: Boolean)
    fun onAnyItemSelected(selected: Boolean)
}
