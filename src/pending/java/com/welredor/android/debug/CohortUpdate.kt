package com.welredor.android.debug

import androidx.annotation.RestrictTo

import java.util.Date

/**
 * Snapshot of the full current cohort list at the time of an update, for the debug view.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public data class CohortUpdate(
    public val currentCohorts: List<String>,
    override val time: Date
) : DebugAction
