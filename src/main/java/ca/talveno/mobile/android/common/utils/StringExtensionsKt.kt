package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.target.Target
import java.util.Locale

/**
 * Uppercases the first character of each piece and joins them with no separator, so the delimiter
 * is dropped: "a_b" with "_" gives "AB", or "aB" when ignoreFirstWord is true.
 */
fun String.capitalize(delimiter: String, ignoreFirstWord: Boolean): String {
    // split always yields at least one element, so reduce never sees an empty list; an empty
    // receiver returns "".
    return split(delimiter)
        .mapIndexed { index, s ->

            if (index == 0 && ignoreFirstWord) {
                s
            } else if (s.isEmpty()) {
                ""
            } else {
                // Locale.ROOT keeps the result the same on every device locale.
                s.substring(0, 1).uppercase(Locale.ROOT) + s.substring(1)
            }
        }
        .reduce { s, s2 -> "$s$s2" }
}

/**
 * The receiver string is the image URL; the callbacks fire asynchronously once the request
 * completes.
 */
fun String.loadImageUrl(
    context: Context,
    onError: (() -> Unit)? = null,
    allowHardware: Boolean = true,
    onResourceReady: (Drawable) -> Unit,
) {
    // imageLoader must be reachable in this package; the request is enqueued rather than run, so
    // the call returns at once.
    imageLoader
        .enqueue(
            ImageRequest.Builder(context)
                .data(this)
                .allowHardware(allowHardware)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        onResourceReady(result)
                    }

                    // The error drawable is ignored; the caller only learns that loading failed.
                    override fun onError(error: Drawable?) {
                        onError?.invoke()
                    }
                })
                .build()
        )
}
