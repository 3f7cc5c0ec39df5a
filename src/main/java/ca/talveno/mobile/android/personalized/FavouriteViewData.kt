package ca.talveno.mobile.android.personalized

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * One entry shown in the favourites row; the edit tile is also an entry, at editItemPosition.
 */
data class FavouriteViewData(
    val id: String,
    val name: String,
    val logoUrl: String,
    val accessibilityViewData: AccessibilityViewData
)
