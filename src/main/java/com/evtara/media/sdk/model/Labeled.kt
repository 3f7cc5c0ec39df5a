package com.evtara.media.sdk.model

/** A value with a display label, e.g. an enum entry matched against a label in a payload. */
interface Labeled<T> {
    /**
     * T is the label's type, so a label need not be a String.
     */
    val label: T
}
