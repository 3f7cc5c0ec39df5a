package ca.talveno.mobile.android.common.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Reads the extra that Intent.extraSerializedData writes; null when the activity was opened without it.
 */
val Activity.extraSerializedData: String?
    get() = intent?.getStringExtra("KEY_SERIALIZED_DATA")

/**
 * JvmName avoids clashing on the JVM with the property's getter, getExtraSerializedData.
 */
@JvmName("requestedExtraSerializedData")
fun Activity.getExtraSerializedData(): String? = extraSerializedData

fun Fragment.getExtraSerializedData(): String? = extraSerializedData

/**
 * Fragment arguments carry the serialized data under the same key as an activity's intent extra.
 */
fun Bundle.extraSerializedData(serializedData: String): Bundle = apply { putString("KEY_SERIALIZED_DATA", serializedData) }
