package com.evtara.media.sdk.serialization

/**
 * Implemented by enums that can be matched from any of several keys.
 */
interface EnumWithMultipleKeys<T> {
    val keys: List<T>
}
