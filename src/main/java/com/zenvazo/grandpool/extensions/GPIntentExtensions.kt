package com.zenvazo.grandpool.extensions

import android.content.Intent

import androidx.activity.ComponentActivity

/**
 * Writer and reader share this key, so both sides must change together.
 */
private const val KEY_SERIALIZED_DATA = "KEY_SERIALIZED_DATA"

val ComponentActivity.extraSerializedData: String?
  get() = intent.getStringExtra(KEY_SERIALIZED_DATA)

fun Intent.extraSerializedData(serializedData: String) = this.apply {
  putExtra(KEY_SERIALIZED_DATA, serializedData)
}
