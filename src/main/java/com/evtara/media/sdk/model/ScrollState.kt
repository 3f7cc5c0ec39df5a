package com.evtara.media.sdk.model

/** Platform specific scroll states. */
sealed class ScrollState {

    /**
     * [androidx.compose.foundation.lazy.LazyListState] properties.
     *
     * @property index First visible item index to adjust scroll position.
     * @property scrollOffset First visible item scroll offset to adjust scroll position.
     */
    data class Android(val index: Int = 0, val scrollOffset: Int = 0) : ScrollState()

    /**
     * iOS scroll properties.
     *
     * @property lastDisplayedIdentifier Last visible item identifier to adjust scroll position.
     */
    data class IOS(val lastDisplayedIdentifier: String = "") : ScrollState()
}
