package com.evtara.media.sdk.preview

/**
 * Screen states a preview can be set to; the order is not relied on in the code here.
 */
enum class UIState {
    LOADING,
    ERROR,
    EMPTY,
    CONTENT
}
