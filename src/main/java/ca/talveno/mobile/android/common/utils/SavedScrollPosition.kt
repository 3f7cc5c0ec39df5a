package ca.talveno.mobile.android.common.utils

/**
 * NotSet is distinct from a saved position of zero with zero offset.
 */
sealed class SavedScrollPosition {
    object NotSet: SavedScrollPosition()
    data class Value(val position: Int, val offset: Int): SavedScrollPosition()
}
