package com.evtara.media.sdk.model.common

/** An enum entry carrying the raw value it is matched against in a payload. */
interface EnumValue<T> {
    /**
     * The raw value a payload holds for this entry, compared to pick it.
     */
    val value: T
}
