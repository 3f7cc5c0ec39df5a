package com.evtara.media.um.repository

/**
 * Tells subscribers whether a refresh is the first load or follows an error.
 */
enum class RefreshReason {
    ERROR, INITIAL
}
