package ca.talveno.mobile.android.common.utils

import android.content.Intent
import com.evtara.media.sdk.factories.JsonParserFactory
import kotlinx.serialization.KSerializer

/**
 * Uses the same key that Fragment.extraSerializedData reads back.
 */
fun Intent.extraSerializedData(serializedData: String): Intent =
    putExtra("KEY_SERIALIZED_DATA", serializedData)

/**
 * Returns null when the extra is absent; malformed JSON throws from decodeFromString.
 */
fun <T> Intent.getJsonExtra(name: String, serializer: KSerializer<T>): T? {
    val string = getStringExtra(name)
    return if (string != null) {
        JsonParserFactory.navigation.decodeFromString(serializer, string)
    } else {
        null
    }
}

/**
 * A null value stores a null string, which getJsonExtra then reads back as null.
 */
fun <T> Intent.putJsonExtra(name: String, value: T?, serializer: KSerializer<T>): Intent {
    return putExtra(
        name, value?.let {
            JsonParserFactory.navigation
                .encodeToString(serializer, it)
        }
    )
}
