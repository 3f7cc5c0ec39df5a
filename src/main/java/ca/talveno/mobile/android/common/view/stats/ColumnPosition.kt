package ca.talveno.mobile.android.common.view.stats

/**
 * Horizontal pixel bounds of one table column, left and right edges.
 */
data class ColumnPosition(val left: Int, val right: Int)
