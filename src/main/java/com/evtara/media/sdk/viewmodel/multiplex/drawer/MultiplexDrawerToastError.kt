package com.evtara.media.sdk.viewmodel.multiplex.drawer

/**
 * NONE means no toast is shown; the other values name the error to report.
 */
enum class MultiplexDrawerToastError {
    NONE,
    VIDEO_LIMIT_REACH,
    CONTENT_HANGING,
}
