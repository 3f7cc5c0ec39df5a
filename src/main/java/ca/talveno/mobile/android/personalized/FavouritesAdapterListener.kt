package ca.talveno.mobile.android.personalized

/**
 * Indices in onFavouriteMoved exclude the edit tile.
 */
interface FavouritesAdapterListener {
    fun onFavouriteClicked(id: String)
    fun onEditClicked()
    fun onFavouriteMoved(fromIndex: Int, toIndex: Int)
    fun onFavouriteDeleted(id: String)
    fun onAnyFavouriteItemSelected(selected: Boolean)
}
