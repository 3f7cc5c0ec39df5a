package com.evtara.media.articles.extensions

import android.os.Build
import android.os.Bundle

/**
 * API 33 and later use the typed getter; older versions fall back to the deprecated untyped one.
 */
fun Bundle.getObject(key: String): Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelable(key, Any::class.java)
} else {
    @Suppress("DEPRECATION")
    get(key)
}
