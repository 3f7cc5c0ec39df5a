package ca.talveno.mobile.android.common.utils

/**
 * Always throws NotImplementedError, so a call marks a path that has no Android behaviour.
 */
fun iosOnly(): Nothing = throw NotImplementedError()
