package com.evtara.media.sdk.serialization

/**
 * Implemented by enums whose serialized form is a custom key rather than the constant name.
 */
interface EnumWithCustomKey<T> {
    val customKey: T
}
