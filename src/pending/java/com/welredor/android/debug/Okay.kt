package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * The single success response; statusString is always "Succeeded".
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object Okay : ServerResponse {
    private const val statusText = "Succeeded"

    override val statusString: String get() = statusText
}
