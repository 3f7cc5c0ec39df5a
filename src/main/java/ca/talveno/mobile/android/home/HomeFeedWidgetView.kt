package ca.talveno.mobile.android.home

import com.evtara.media.sdk.viewmodel.home.HomeFeedItem

/**
 * Maps alignment to a constraint bias, where 0 sits at the start, 0.5 centers and 1 sits at the
 * end.
 */
internal fun HomeFeedItem.Alignment.alignmentToBias(): Float =
    when (this) {
        HomeFeedItem.Alignment.LEFT -> 0f
        HomeFeedItem.Alignment.CENTER -> 0.5f
        HomeFeedItem.Alignment.RIGHT -> 1f
    }
