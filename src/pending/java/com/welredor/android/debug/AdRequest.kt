package com.welredor.android.debug

import androidx.annotation.RestrictTo

import java.util.Date

/**
 * Records which cohorts were attached to an ad request for a provider, for the debug view.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public data class AdRequest(
    public val provider: String,
    public val cohortsAttached: List<String>,
    override val time: Date
) : DebugAction
