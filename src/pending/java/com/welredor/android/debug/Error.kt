package com.welredor.android.debug

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal data class Error(
    val code: Int?,
    val message: String
) : ServerResponse {
    /**
     * The text is "Failed" for every error, whether or not code is null.
     */
    private val statusText = "Failed"
    override val statusString: String
        get() = statusText
}
