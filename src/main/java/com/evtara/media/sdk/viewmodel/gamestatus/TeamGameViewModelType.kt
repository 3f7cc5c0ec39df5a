package com.evtara.media.sdk.viewmodel.gamestatus

/**
 * Tells sport implementations whether they render as a page header or an inline list item.
 */
enum class TeamGameViewModelType {
    HEADER,
    INLINE
}
