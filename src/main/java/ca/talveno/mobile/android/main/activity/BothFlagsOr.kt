package ca.talveno.mobile.android.main.activity

/**
 * Yields true when either the slip or its onboarding prompt is hidden.
 */
internal class BothFlagsOr {
    suspend fun combine(a: Boolean, b: Boolean): Boolean = a || b
}
