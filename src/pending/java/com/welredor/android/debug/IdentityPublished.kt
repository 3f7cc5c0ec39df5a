package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * Records an identity sent to the server, paired with the server's response.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class IdentityPublished(
    override val tag: String,
    override val alias: String,
    override val priority: Int?,
    override val time: Date,
    val serverResponse: ServerResponse
) : Identify
