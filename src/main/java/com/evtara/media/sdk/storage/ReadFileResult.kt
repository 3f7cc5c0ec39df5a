package com.evtara.media.sdk.storage

/**
 * NotFound covers both a missing file and a failed read.
 */
sealed class ReadFileResult {
    data object NotFound : ReadFileResult()
    data class Value(val value: String) : ReadFileResult()
}
