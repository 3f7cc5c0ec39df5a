package ca.talveno.mobile.android.common.composable

/**
 * Only declares the two directions; nothing in these files reads it.
 */
enum class IndicatorOrientation {
    Horizontal,
    Vertical,
}
