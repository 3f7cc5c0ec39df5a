package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

/**
 * Records an identity insertion locally, with its optional expiry and whether it was stored or
 * already expired.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Identification(
    override val tag: String,
    override val alias: String,
    val expiry: Date?,
    override val priority: Int?,
    override val time: Date,
    val insertionResult: InsertionResult
) : Identify {
    /**
     * AlreadyExpired means the identity was not stored because its expiry had passed.
     */
    enum class InsertionResult {
        Success,
        AlreadyExpired
    }
}
