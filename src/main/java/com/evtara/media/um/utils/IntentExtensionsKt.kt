package com.evtara.media.um.utils

import android.content.Intent

/**
 * Readers of the extra must use this same key.
 */
const val KEY_SERIALIZED_DATA = "KEY_SERIALIZED_DATA"

/**
 * Returns the same Intent so calls can be chained.
 */
fun Intent.extraSerializedData(serializedData: String) = this.apply {
    putExtra(KEY_SERIALIZED_DATA, serializedData)
}
