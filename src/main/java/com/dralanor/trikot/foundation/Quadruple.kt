package com.dralanor.trikot.foundation

data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D) {
    /**
     * Prints like Pair and Triple, "(1, 2, 3, 4)", without field names.
     */
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
