package com.dralanor.trikot.viewmodels.properties

/**
 * A value for each view state; a null state falls back to [default].
 */
data class StateSelector<out V>(
    val default: V? = null,
    val highlighted: V? = null,
    val selected: V? = null,
    val disabled: V? = null
) {
    /**
     * True only when all four states are null; a default alone makes it non-empty.
     */
    val isEmpty: Boolean
        get() = default == null && highlighted == null && selected == null && disabled == null
}
