package com.evtara.media.sdk.viewmodel.components

/**
 * States a bottom sheet can report, including transient drag and settle.
 */
enum class BottomSheetState {
    HIDDEN,
    COLLAPSED,
    EXPANDED,
    DRAGGING,
    SETTLING
}
